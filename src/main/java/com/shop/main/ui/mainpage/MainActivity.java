/*
 * Hosts four bottom tabs in one content container and keeps the cart and account tabs behind
 * login. initView attaches the presenter, reads the starting tab, builds the fragments and then
 * the tab items, and shows a privacy dialog until it is accepted. Choosing a guarded tab while
 * logged in asks the presenter for user info. If the user is logged out, or the server later says
 * login is needed, reLoad returns to home and opens the login page. Back presses go through a
 * two-press exit.
 */
package com.shop.main.ui.mainpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.shop.base.data.AccountManager;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.tablayout.MyCommonTabLayout;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.bean.TabEntity;
import com.shop.main.factory.HomeFactory;
import com.shop.main.request.UserReq;
import com.shop.main.ui.cartpage.CartFragment;
import com.shop.main.view.PrivacyDialog;

import java.util.ArrayList;

public class MainActivity extends BaseMvpActivity<MainPresent> implements MainContract.View, CartFragment.OnCartNumNotification {

    @BindView(R2.id.m_fl_content_container)
    FrameLayout mFlContentContainer;
    @BindView(R2.id.m_bottom_navigation_bar)
    MyCommonTabLayout mBottomNavigationBar;
    @BindView(R2.id.m_ll_root_view)
    RelativeLayout mLlRootView;
    @BindView(R2.id.fl_bottom)
    FrameLayout flBottom;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments;
    /**
     * Indexed by tab position, so both icon arrays, mTitles and the fragments from initFragments
     * must follow the TYPE_HOME to TYPE_MY order. initTabItems reads index i of each array for
     * every title, so each array needs at least as many entries as mTitles.
     */
    private int[] mIconUnselectedIds = {
            R.drawable.ic_home_unselect,
            R.drawable.ic_fenlei_unselect,
            R.drawable.ic_cart_unselect,
            R.drawable.ic_my_unselected,
    };
    private int[] mIconSelectIds = {
            R.drawable.ic_home_select,
            R.drawable.ic_fenlei_selected,
            R.drawable.ic_cart_selected,
            R.drawable.ic_my_selected
    };
    private String[] mTitles;
    private int mCurrentFragmentIndex = 0;
    public static final int TYPE_HOME = 0;
    public static final int TYPE_FENLEI = 1;
    public static final int TYPE_CART = 2;
    public static final int TYPE_MY = 3;
    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Starting tab from the launch intent, also handed to the login page by reLoad; tab selections
     * never change it.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_main;
    }

    // Does not call super, so no instance state is saved
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void initView() {
        mPresenter = new MainPresent();
        mPresenter.attachView(this);
        // The "position" extra picks the starting tab, defaulting to home. show() writes KEY_TYPE,
        // which only onNewIntent reads.
        position = getIntent().getIntExtra("position", TYPE_HOME);
        getSwipeBackLayout().setEnableGesture(false);
        // Fragments and titles must exist before initTabItems, which loops over mTitles and hands
        // mFragments to setTabData.
        initFragments();
        mTitles = new String[]{getString(R.string.home),getString(R.string.fenlei),getString(R.string.cart), getString(R.string.my)};
        initTabItems();
        privacyPolicyDialog();
    }

    private PrivacyDialog mDialog = null;

    /**
     * APP_START defaults to true, so the dialog shows on a fresh install and on every launch until
     * it is accepted.
     */
    private void privacyPolicyDialog() {
        final SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        if (pref.getBoolean("APP_START", true)) {
            mDialog = new PrivacyDialog(this, "", "", "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putBoolean("APP_START", false);
                            // commit writes synchronously, so the flag is stored before the dialog
                            // closes and later launches skip it.
                            editor.commit();
                            mDialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            // Declining stores nothing, so the dialog returns on the next launch.
                            finish();
                            System.exit(0);
                        }
                    });
            // Back presses and outside touches cannot close the dialog, which leaves its two
            // buttons as the only way out.
            mDialog.setCanotBackPress();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // A logged-out user is put back on the home tab at every resume, whichever tab was
        // showing.
        if (!AccountManager.isLogin()) {
            mBottomNavigationBar.setCurrentTab(TYPE_HOME);
        }
        super.onResume();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable error) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void reLoad() {
        // Switching to home first keeps a guarded tab from staying selected. The login page gets
        // the starting tab, not the tab just tapped.
        mBottomNavigationBar.setCurrentTab(TYPE_HOME);
        JumpUtil.jumpToLoginPage(this,position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing type selects the home tab.
        int type = intent.getIntExtra(KEY_TYPE, TYPE_HOME);
        Log.d("cuckoo", "onNewIntent: " + type);
        mBottomNavigationBar.setCurrentTab(type);
    }

    private void initTabItems() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectedIds[i]));
        }
        mBottomNavigationBar.setTabData(mTabEntities, this, R.id.m_fl_content_container, mFragments);
        mBottomNavigationBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This parameter shadows the field; it is the tab just chosen.
                switch (position) {
                    case TYPE_HOME:
                    case TYPE_FENLEI:
                        break;
                    case TYPE_CART:
                    case TYPE_MY:
                        // Example: a logged-out user taps cart (2). reLoad switches to home and
                        // opens login, and the early return leaves mCurrentFragmentIndex at its
                        // old value.
                        if (!AccountManager.isLogin()) {
                            reLoad();
                            return;
                        }
                        // The request carries the account uuid; the presenter calls reLoad if the
                        // server answers that login is needed.
                        UserReq userReq = new UserReq();
                        userReq.setUserId(AccountManager.getAccountInfo().getUuid());
                        mPresenter.myInfo(userReq);
                        break;
                }
                mCurrentFragmentIndex = position;
            }

            @Override
            public void onTabReselect(int position) {
                Logger.d(position);
            }
        });
        mBottomNavigationBar.setCurrentTab(position);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(HomeFactory.getFragment(TYPE_HOME));
        mFragments.add(HomeFactory.getFragment(TYPE_FENLEI));
        mFragments.add(HomeFactory.getFragment(TYPE_CART));
        mFragments.add(HomeFactory.getFragment(TYPE_MY));
    }


    /**
     * Static, so the armed state is shared by every MainActivity instance in the process.
     */
    private static boolean isExit = false;
    /**
     * Any message clears isExit; exit() posts one two seconds after the first press.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; every back press goes to exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // First back press arms the exit for two seconds, a second press within that time kills the process
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.show("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void cartNum(int num) {

    }


    @OnClick({R2.id.m_fl_content_container, R2.id.m_bottom_navigation_bar, R2.id.fl_bottom, R2.id.m_ll_root_view})
    public void onViewClicked(View view) {
    }

}
