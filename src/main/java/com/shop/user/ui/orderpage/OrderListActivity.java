/*
 * Builds one OrderFragment per entry of TYPES, hands them with the tab titles from user_order_tabs
 * to the sliding tab bar, then selects the tab that the intent asks for. TYPES, the title array
 * and the fragment list are matched by index, so all three must keep the same length and order.
 */
package com.shop.user.ui.orderpage;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shop.base.basepacket.BaseActivity;
import com.shop.base.util.JumpUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.ui.orderfpage.OrderFragment;

import java.util.ArrayList;

/**
 * 我的订单: one OrderFragment per tab; JumpUtil.KEY_ORDER_TAB picks the tab shown first.
 */
public class OrderListActivity extends BaseActivity {

    /** OrderReq.type of each tab: 0 every order, else the order status it lists (1 待付款, 7 待收货). */
    private static final int[] TYPES = {0, 1, 7};

    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        // Reuses the evaluation center layout, which must hold the title bar, tab strip and pager
        // bound above.
        return R.layout.activity_evaluation_center;
    }

    @Override
    public void initView() {
        mTvTitle.setText("我的订单");
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int type : TYPES) {
            fragments.add(OrderFragment.getInstance(type));
        }
        // Wires the pager before a tab is chosen, since the tab bar needs its pages in order to
        // switch.
        mSlidingTab.setViewPager(mViewPager, getResources().getStringArray(R.array.user_order_tabs), this, fragments);
        // An index into TYPES. An intent without the extra opens 0, every order, and one carrying
        // 2 opens the type-7 tab.
        mSlidingTab.setCurrentTab(getIntent().getIntExtra(JumpUtil.KEY_ORDER_TAB, 0));
    }

    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }
}
