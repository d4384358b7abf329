/*
 * Hosts the evaluation center screen: a back arrow, a title, and a two-page ViewPager with a
 * sliding tab strip, where the first page lists items waiting for evaluation and the second lists
 * those already evaluated. initView reads the tab titles from a string array, fills the shared
 * fragment list, and hands both to the pager adapter and the tab layout. The static MyPagerAdapter
 * reads the same static mFragments and mTitles, so both must be filled before the adapter is set.
 * The loading and error callbacks are empty.
 */
package com.shop.user.ui.evaluationpage;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.ui.evaluationpage.alreadyevaluationpage.AlreadyEvaluationFragment;
import com.shop.user.ui.evaluationpage.waitevaluationpage.WaitEvaluationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class EvaluationActivity extends BaseMvpActivity<EvaluationPresent> implements EvaluationContract.View {


    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.mSlidingTab)
    SlidingTabLayout mSlidingTab;

    /**
     * Static so the static MyPagerAdapter can read it; entry i is page i, and mTitles must line up
     * with it index for index.
     */
    private static ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Set from the string array in initView; getPageTitle indexes it by page position, so it needs
     * at least as many entries as mFragments.
     */
    private static String[] mTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    public void initView() {
        // mTvTitle must already be bound when this runs, or this line throws.
        mTvTitle.setText("评价中心");

        mTitles = getResources().getStringArray(R.array.evaluation_values);

        // Cleared first because the list is static and outlives the activity; without this a
        // second creation of the screen would hold four pages.
        mFragments.clear();
        mFragments.add(WaitEvaluationFragment.getInstance());
        mFragments.add(AlreadyEvaluationFragment.getInstance());

        // With this behavior only the visible page reaches RESUMED; the other page stays at most
        // STARTED.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mViewPager.setAdapter(mAdapter);

        mSlidingTab.setViewPager(mViewPager, mTitles, this,mFragments);

    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        private List<String> tags = new ArrayList<>();

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public MyPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            fragmentManager = fm;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * Uses the same tag form FragmentPagerAdapter gives a page it adds; for example, container
         * id 7 and item id 1 give "android:switcher:7:1".
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // A separate show transaction makes the page visible even if it was hidden earlier;
            // for AlreadyEvaluationFragment, going from hidden to shown calls onHiddenChanged,
            // which reloads its first page.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter is
         * notified.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * The back arrow closes the screen.
     */
    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }
}
