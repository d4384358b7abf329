/*
 * Home screen of the shop as one Fragment: initView creates and attaches a HomePresent, and
 * initData then sends requests for the header data, two paged goods lists and a countdown, and
 * builds a five-page tabbed ViewPager. HomePresent returns results through the HomeContract.View
 * callbacks. getHomeHeadData fills the banner, the icon grid and the fixed image and text slots,
 * and keeps the response so onViewClicked can look up links by the same indexes. An AppBarLayout
 * offset listener shrinks the search bar and toolbar and fades the logo as the header collapses.
 * Pull-to-refresh asks for the header data again and rebuilds the tab pages through
 * MyPagerAdapter, which reads the static mFragments and mTitles.
 */
package com.shop.main.ui.homepage;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.model.BaseNetModel;
import com.shop.base.model.NoReq;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.CommonUtil;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.RoundImageLoader;
import com.shop.main.R;
import com.shop.main.adapter.ClassificationAdapter;
import com.shop.main.adapter.KillAdapter;
import com.shop.main.bean.GoodsBean;
import com.shop.main.bean.HomeHeadBean;
import com.shop.main.request.BoutiqueReq;
import com.shop.main.request.ClassificationReq;
import com.shop.main.request.HomeDataReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.homepage.tabpage.jxpage.ChosenFragment;
import com.shop.main.ui.homepage.tabpage.jxpage.DepartmentFragment;
import com.shop.main.ui.homepage.tabpage.jxpage.FurnitureFragment;
import com.shop.main.ui.homepage.tabpage.jxpage.LiveFragment;
import com.shop.main.ui.homepage.tabpage.jxpage.SpecialFragment;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.main.ui.searchpage.SearchActivity;
import com.uber.autodispose.AutoDisposeConverter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the HomeContract.View that HomePresent reports back to; every callback below writes to
 * the injected views, so each one needs the view hierarchy to still exist.
 */
public class HomeFragment extends BaseMvpFragment<HomePresent> implements HomeContract.View {
    @BindView(5914)
    RelativeLayout searchRl;
    @BindView(5440)
    RecyclerView classificationRv;
    @BindView(6097)
    ViewPager vp;
    @BindView(5632)
    RecyclerView killRv;
    @BindView(5379)
    Banner banner;
    @BindView(5667)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(5662)
    ImageView logoIconIv;
    @BindView(5683)
    SlidingTabLayout mSlidingTab;
    @BindView(6014)
    Toolbar toolBar;
    @BindView(6118)
    TextView wdzcTwoTv;
    @BindView(6116)
    ImageView wdzcTwoIv;
    @BindView(6115)
    TextView wdzcThreeTv;
    @BindView(6113)
    ImageView wdzcThreeIv;
    @BindView(6107)
    TextView wdzcFourTv;
    @BindView(6105)
    ImageView wdzcFourIv;
    @BindView(6111)
    TextView wdzcOneTv;
    @BindView(6109)
    ImageView wdzcOneIv;
    @BindView(5362)
    AppBarLayout appbar;
    @BindView(5559)
    ImageView goodGoodsOneIv;
    @BindView(5560)
    ImageView goodGoodsTwoIv;
    @BindView(6020)
    ImageView topOneIv;
    @BindView(6022)
    ImageView topTwoIv;
    @BindView(6103)
    ImageView wdtjThreeIv;
    @BindView(6104)
    ImageView wdtjTwoIv;
    @BindView(6101)
    ImageView wdtjOneIv;
    @BindView(5589)
    TextView hourTv;
    @BindView(5720)
    TextView minuteTv;
    @BindView(5919)
    TextView secondTv;

    /**
     * Pixel bounds for the collapse animation, set once in searchAnimation and read on every
     * offset change; they stay 0 until searchAnimation runs.
     */
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float TOOLBAR_MIN_HEIGH;
    private float LL_SEARCH_MIN_WIDTH;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    /**
     * Cached params objects: each offset change mutates these same instances and compares them
     * with the new values before applying, which stops a relayout when nothing changed.
     */
    private ViewGroup.MarginLayoutParams searchRlLayoutParams;
    private ViewGroup.MarginLayoutParams toolBarLayoutParams;
    private ViewGroup.MarginLayoutParams logoIconParams;
    private KillAdapter mKillAdapter;
    private ClassificationAdapter mClassificationAdapter;
    private int currentPage = 1;
    /**
     * One empty request object, sent on the first load and again on each pull-to-refresh.
     */
    private NoReq mNoReq;
    private List<HomeHeadBean.IconListBean> mIconListBean = new ArrayList<>();
    /**
     * Latest header response; it is null until the first one arrives, and onViewClicked checks
     * that before it reads any list.
     */
    private BaseNetModel<HomeHeadBean> mHomeHeadBean;
    /**
     * Static so that the static MyPagerAdapter can read the tab titles; one array is shared by
     * every HomeFragment instance in the process.
     */
    private static String[] mTitles;
    private MyPagerAdapter mAdapter;
    /**
     * Static list of tab pages read by MyPagerAdapter; it outlives any single fragment instance,
     * so initData and onRefresh clear it before adding the five pages.
     */
    private static ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Expanded toolbar height in pixels, computed from 120dp in searchAnimation.
     */
    private int toolbarHeight = 0;
    /**
     * Reassigned for each paged request in initData; the field ends up holding the second request.
     */
    private HomeDataReq homeDataReq;
    private BoutiqueReq mBoutiqueReq;
    /**
     * Both paged requests ask for page 1 with 10 rows.
     */
    private int firstPage = 1;
    private int pageSize = 10;
    /**
     * Type codes passed through setType, so the server can tell the two paged lists apart.
     */
    private final int HOME_DATA_KILL = 3;
    private final int HOME_DATA_JX = 1;
    @BindView(5852)
    SmartRefreshLayout refreshLayout;

    /**
     * The presenter must be attached before initData, because initData sends requests through it
     * straight away.
     */
    @Override
    protected void initView(View view) {
        mPresenter = new HomePresent();
        mPresenter.attachView(this);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Sends four presenter calls (header, two paged lists, countdown) and then sets up the tabs,
     * the collapse animation and refresh; results arrive later through the View callbacks.
     */
    private void initData() {
        mNoReq = new NoReq();
        mPresenter.getHomeHeadData(mNoReq);
        //限时抢购数据
        homeDataReq = new HomeDataReq();
        homeDataReq.setPage(firstPage);
        homeDataReq.setPageSize(pageSize);
        homeDataReq.setType(HOME_DATA_KILL);
        mPresenter.timeKillDatas(homeDataReq);
        //精选数据
        homeDataReq = new HomeDataReq();
        homeDataReq.setPage(firstPage);
        homeDataReq.setPageSize(pageSize);
        homeDataReq.setType(HOME_DATA_JX);
        mPresenter.selectGoodBylabel(homeDataReq);


        mPresenter.timeKill();
        // The title array is indexed by page position in getPageTitle, so it needs at least as
        // many entries as there are pages (five).
        mTitles = getResources().getStringArray(R.array.type_values);
        // Without this clear, the static list would keep pages added by an earlier instance, and
        // each initData would add five more.
        mFragments.clear();
        mFragments.add(ChosenFragment.getInstance());
        mFragments.add(SpecialFragment.getInstance());
        mFragments.add(LiveFragment.getInstance());
        mFragments.add(DepartmentFragment.getInstance());
        mFragments.add(FurnitureFragment.getInstance());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to RESUMED;
        // the others stop at STARTED.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vp.setAdapter(mAdapter);
        mSlidingTab.setTextsize(16);
        mSlidingTab.setTextBold(2);
        // The tab strip reads its pages from the adapter, so setAdapter must come first.
        mSlidingTab.setViewPager(vp, mTitles);
        // A limit of 5 keeps every page alive: from any position 0 to 4, all other pages are
        // within 5 of it, so switching tabs never destroys a page.
        vp.setOffscreenPageLimit(5);
        // Reads only layout params and screen width, not measured sizes, so it can run before the
        // first layout.
        searchAnimation();
        refreshView();
        initKillData();
    }

    private void initKillData() {

    }


    /**
     * Sets the bounds of the collapse animation and registers the listener that maps the app bar
     * offset onto search bar margin and width, toolbar height and logo alpha.
     */
    private void searchAnimation() {
        toolbarHeight = CommonUtil.dp2px(getActivity(), 120);
        searchRlLayoutParams = (ViewGroup.MarginLayoutParams) searchRl.getLayoutParams();
        toolBarLayoutParams = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
        logoIconParams = (ViewGroup.MarginLayoutParams) logoIconIv.getLayoutParams();
        LL_SEARCH_MIN_TOP_MARGIN = CommonUtil.dp2px(getActivity(), 0);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtil.dp2px(getActivity(), 47);
        // The two widths differ by 70dp; at 1.3 px of width per px of offset, the search bar
        // reaches its minimum after about 54dp of collapse (70 / 1.3).
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dp2px(getActivity(), 20);
        LL_SEARCH_MIN_WIDTH = CommonUtil.getScreenWidth(getActivity()) - CommonUtil.dp2px(getActivity(), 90);
        // The toolbar goes from 120dp to 80dp, so its height reaches the floor after 40dp of
        // collapse; the top margin reaches 0 after 47dp.
        TOOLBAR_MIN_HEIGH = CommonUtil.dp2px(getActivity(), 80);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports verticalOffset as 0 when fully expanded and increasingly
                // negative as it collapses, so every value here shrinks from its maximum toward a
                // floor. With a 1080px screen at density 1, verticalOffset = -30 gives topMargin 17,
                // width 1060 - 39 = 1021 and height 90.
                float topMargin = LL_SEARCH_MAX_TOP_MARGIN + verticalOffset;
                // The width shrinks 1.3 times faster than the scroll, so the bar narrows before
                // the header has fully collapsed.
                float width = LL_SEARCH_MAX_WIDTH + 1.3f * verticalOffset;
                // Example: verticalOffset = -50 at density 1 gives 120 - 50 = 70, which the check
                // below raises to the 80 floor.
                int hight = toolbarHeight + verticalOffset;
                if (width < LL_SEARCH_MIN_WIDTH) {
                    width = LL_SEARCH_MIN_WIDTH;
                }
                if (topMargin < LL_SEARCH_MIN_TOP_MARGIN) {
                    topMargin = LL_SEARCH_MIN_TOP_MARGIN;
                }
                if (width < LL_SEARCH_MIN_WIDTH) {
                    width = LL_SEARCH_MIN_WIDTH;
                }
                // The cast drops any fraction of the converted floor, so the height written later
                // is a whole pixel count.
                if (hight < TOOLBAR_MIN_HEIGH) {
                    hight = (int) TOOLBAR_MIN_HEIGH;
                }
                // The logo fades in step with the search bar margin: fully opaque at 47dp,
                // transparent once the margin reaches 0; the existing example offset of -30 gives
                // 17 / 47, about 0.36.
                float alpha = (topMargin / LL_SEARCH_MAX_TOP_MARGIN);
                if (alpha < 0) {
                    alpha = 0;
                }
                // The AppBarLayout reports its offset on every layout: setting unchanged params
                // again would request yet another layout, for ever.
                if (toolBarLayoutParams.height == hight && searchRlLayoutParams.topMargin == (int) topMargin
                        && searchRlLayoutParams.width == (int) width) {
                    return;
                }
                logoIconIv.setAlpha(alpha);
                logoIconIv.setLayoutParams(logoIconParams);
                // Width and top margin are truncated to int when stored, which is the same form
                // the early-return check compares against.
                toolBarLayoutParams.height = hight;
                toolBar.setLayoutParams(toolBarLayoutParams);
                searchRlLayoutParams.topMargin = (int) topMargin;
                searchRlLayoutParams.width = (int) width;
                searchRl.setLayoutParams(searchRlLayoutParams);
            }
        });
    }


    /**
     * Only pull-to-refresh is used here, so load-more is turned off.
     */
    private void refreshView() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to the first tab before the pages are replaced.
                mSlidingTab.setCurrentTab(0);
                // Only the header data is fetched again; getHomeHeadData stops the refresh
                // indicator when it arrives, and onError stops it on failure.
                mPresenter.getHomeHeadData(mNoReq);
                mFragments.clear();
                mFragments.add(ChosenFragment.getInstance());
                mFragments.add(SpecialFragment.getInstance());
                mFragments.add(LiveFragment.getInstance());
                mFragments.add(DepartmentFragment.getInstance());
                mFragments.add(FurnitureFragment.getInstance());
                // A new adapter on the same child FragmentManager; setViewPager is called again so
                // the tab strip follows this adapter.
                mAdapter = new MyPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                vp.setAdapter(mAdapter);
                mSlidingTab.setViewPager(vp, mTitles);
                // Removes the pages this adapter has recorded and notifies the pager; since
                // getItemPosition returns POSITION_NONE, every page is instantiated again from
                // mFragments.
                mAdapter.setNewFragments();
                mSlidingTab.invalidate();
            }
        });
    }


    @Override
    public void getHomeHeadData(BaseNetModel<HomeHeadBean> mDatas) {
        // Both indicators are ended, so whichever one was running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mHomeHeadBean = mDatas;
        // The header colours follow the first banner, which is the one shown first;
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        if (mDatas.getData().getBannerList().size() > 0) {
            toolBar.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(0).getBackColor()));
            mCollapsingToolbarLayout.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(0).getBackColor()));
            appbar.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(0).getBackColor()));

        }
        //轮播图
        bannerData(mDatas);
        //分类
        classificationData(mDatas);
        //店铺
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Image sizes come from the screen width in pixels, not from the size of the image views.
        int width = dm.widthPixels;
        int quarterWidth = width / 4;
        int halfWidth = width / 2;
        // Fixed indexes: goodGoodsList and topList need at least 2 entries, shopAreaList 4, and
        // specialOfferList 3. Sizes come from the screen width: on 1080px, quarterWidth is 270
        // and halfWidth is 540.
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getGoodGoodsList().get(0).getImg(), goodGoodsOneIv, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getGoodGoodsList().get(1).getImg(), goodGoodsTwoIv, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getTopList().get(0).getImg(), topOneIv, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getTopList().get(1).getImg(), topTwoIv, quarterWidth);
        wdzcOneTv.setText(mDatas.getData().getShopAreaList().get(0).getName());
        wdzcTwoTv.setText(mDatas.getData().getShopAreaList().get(1).getName());
        wdzcThreeTv.setText(mDatas.getData().getShopAreaList().get(2).getName());
        wdzcFourTv.setText(mDatas.getData().getShopAreaList().get(3).getName());
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getShopAreaList().get(0).getImg(), wdzcOneIv, quarterWidth, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getShopAreaList().get(1).getImg(), wdzcTwoIv, quarterWidth, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getShopAreaList().get(2).getImg(), wdzcThreeIv, quarterWidth, quarterWidth);
        ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getShopAreaList().get(3).getImg(), wdzcFourIv, quarterWidth, quarterWidth);
        // These checks skip a null entry; get(i) still needs the list to hold at least three
        // elements.
        if (mDatas.getData().getSpecialOfferList().get(0) != null) {
            ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getSpecialOfferList().get(0).getImg(), wdtjOneIv, halfWidth, halfWidth);
        }
        if (mDatas.getData().getSpecialOfferList().get(1) != null) {
            ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getSpecialOfferList().get(1).getImg(), wdtjTwoIv, halfWidth, quarterWidth);
        }
        if (mDatas.getData().getSpecialOfferList().get(2) != null) {
            ImageHelperUtil.loadSizeImage(getContext(), mDatas.getData().getSpecialOfferList().get(2).getImg(), wdtjThreeIv, halfWidth, quarterWidth);
        }
    }

    /**
     * Builds a new adapter for each header response; the click listener captures this mDatas, so
     * taps resolve against the response that filled the grid.
     */
    private void classificationData(BaseNetModel<HomeHeadBean> mDatas) {
        mClassificationAdapter = new ClassificationAdapter(getContext(), mDatas.getData().getIconList());
        // Four columns, so positions 0-3 form the first row and 4-7 the second.
        classificationRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        classificationRv.setAdapter(mClassificationAdapter);
        mClassificationAdapter.setOnItemClickListener(new ClassificationAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Slots 6 and 7 are fixed entries, the last two cells of the second row in the
                // 4-column grid. 6 opens ClassificationActivity with type "3", and 7 opens the
                // category tab. Every other position reads the icon at the same index.
                if (position == 6) {
                    ClassificationReq mClassificationReq = new ClassificationReq();
                    mClassificationReq.setType("3");
                    IntentUtil.get().goActivity(getActivity(), ClassificationActivity.class, mClassificationReq);
                } else if (position == 7) {
                    MainActivity.show(getContext(), MainActivity.TYPE_FENLEI);
                } else {
                    ClassificationReq mClassificationReq = new ClassificationReq();
                    // The click position indexes getIconList directly, so grid positions must
                    // match list indexes.
                    mClassificationReq.setClassifySid(mDatas.getData().getIconList().get(position).getUuid());
                    mClassificationReq.setTitle(mDatas.getData().getIconList().get(position).getName());
                    mClassificationReq.setLevel(mDatas.getData().getIconList().get(position).getLevel());
                    IntentUtil.get().goActivity(getActivity(), ClassificationActivity.class, mClassificationReq);
                }
            }
        });


    }

    /**
     * The banner image list is built in bannerList order, so the banner page position equals the
     * bannerList index used by both listeners below.
     */
    private void bannerData(BaseNetModel<HomeHeadBean> mDatas) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < mDatas.getData().getBannerList().size(); i++) {
            list.add(mDatas.getData().getBannerList().get(i).getImg());
        }
        // The loader is set before setImages and start, so start draws with it.
        banner.setImageLoader(new RoundImageLoader());
        banner.setImages(list);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each banner page recolours the header with its own backColor, the same way
                // getHomeHeadData sets it from the first one.
                mCollapsingToolbarLayout.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(position).getBackColor()));
                toolBar.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(position).getBackColor()));
                appbar.setBackgroundColor(Color.parseColor(mDatas.getData().getBannerList().get(position).getBackColor()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Links that contain a dot are not followed; any other link string goes to
                // jumpToCommodityPage as-is.
                if (!mDatas.getData().getBannerList().get(position).getLink().contains(".")) {
                    JumpUtil.jumpToCommodityPage(getContext(), mDatas.getData().getBannerList().get(position).getLink());
                }
            }
        });
    }

    /**
     * Each branch looks up its link in mHomeHeadBean at the same fixed index used when that slot's
     * image or text was loaded; before the first header response, only the search box does
     * anything.
     */
    @OnClick({5914,
            5559,
            5560,
            6020,
            6022,
            6110,
            6114,
            6117,
            6106,
            6101,
            6104,
            6103})
    public void onViewClicked(View view) {
        // The branches compare against R.id constants, so the numbers listed in @OnClick must map
        // to those ids.
        int id = view.getId();

        //搜索框

        if (id == R.id.search_rl) {
            // The search box needs no loaded data, so it has no null check.
            IntentUtil.get().goActivity(getActivity(), SearchActivity.class);

            //商城
        } else if (id == R.id.good_goods_one_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getGoodGoodsList().get(0).getLink());
            }
        } else if (id == R.id.good_goods_two_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getGoodGoodsList().get(1).getLink());
            }
        } else if (id == R.id.top_one_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getTopList().get(0).getLink());
            }
        } else if (id == R.id.top_two_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getTopList().get(1).getLink());
            }

        } else if (id == R.id.wdzc_one_ll) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getShopAreaList().get(0).getLink());
            }
        } else if (id == R.id.wdzc_two_ll) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getShopAreaList().get(1).getLink());
            }
        } else if (id == R.id.wdzc_three_ll) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getShopAreaList().get(2).getLink());
            }
        } else if (id == R.id.wdzc_four_ll) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getShopAreaList().get(3).getLink());
            }
        } else if (id == R.id.wdtj_one_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getSpecialOfferList().get(0).getLink());
            }
        } else if (id == R.id.wdtj_two_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getSpecialOfferList().get(1).getLink());
            }
        } else if (id == R.id.wdtj_three_iv) {
            if (mHomeHeadBean != null) {
                JumpUtil.jumpToCommodityPage(getContext(), mHomeHeadBean.getData().getSpecialOfferList().get(2).getLink());
            }
        }
    }


    /**
     * ViewPager适配器
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragment tags recorded in instantiateItem, so setNewFragments can find those fragments
         * in the FragmentManager and remove them.
         */
        private List<String> tags = new ArrayList<>();


        /**
         * Kept so the adapter can run its own show and remove transactions on the manager it was
         * given.
         */
        private FragmentManager fragmentManager;

        public MyPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // The page count comes from the static list shared with HomeFragment, so clearing and
            // refilling that list changes the pager.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes mTitles has an entry for each position below getCount.
            return mTitles[position];
        }

        /**
         * Builds a tag in the "android:switcher:<viewId>:<itemId>" form that FragmentPagerAdapter
         * uses; with the default getItemId, page 2 in a container with id N gives
         * "android:switcher:N:2".
         */
        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String tag = makeFragmentName(container.getId(), getItemId(position));
            tags.add(tag);
            // The superclass reattaches a fragment already stored under this tag, or adds the one
            // from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Commits a separate show transaction, so a page that had been hidden becomes visible
            // again.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the entry from the shared list, so the pages are whatever initData or
            // onRefresh last put there.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // 始终重建，刷新后显示新的fragment
            return POSITION_NONE;
        }


        /**
         * The removal is committed and executePendingTransactions runs before
         * notifyDataSetChanged. Otherwise instantiateItem would still find the old fragments by
         * their tags and reuse them instead of the new list entries.
         */
        public void setNewFragments() {
            if (tags != null) {
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                for (int x = 0; x < tags.size(); x++) {
                    mFragmentTransaction.remove(fragmentManager.findFragmentByTag(tags.get(x)));
                }
                mFragmentTransaction.commit();
                fragmentManager.executePendingTransactions();

                // Cleared after the removal, so the next refresh does not try to remove the same
                // tags again.
                tags.clear();
            }
            this.notifyDataSetChanged();
        }

    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Builds a new adapter and four-column grid for each response; the listener captures this
     * mDatas, so a tap's position indexes these rows.
     */
    @Override
    public void timeKillDatas(BaseNetModel<GoodsBean> mDatas) {
        //限时抢购
        mKillAdapter = new KillAdapter(getContext(), mDatas.getData().getRows());
        killRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        killRv.setAdapter(mKillAdapter);
        mKillAdapter.setOnItemClickListener(new KillAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The row's uuid is passed as the argument to jumpToCommodityPage.
                JumpUtil.jumpToCommodityPage(getContext(), mDatas.getData().getRows().get(position).getUuid());

            }
        });


    }

    @Override
    public void selectGoodBylabel(BaseNetModel<GoodsBean> mDatas) {
    }

    /**
     * Writes the three countdown parts exactly as the presenter formats them.
     */
    @Override
    public void timeKill(String hour, String minute, String second) {
        hourTv.setText(hour);
        minuteTv.setText(minute);
        secondTv.setText(second);
    }

    /**
     * 网络访问异常
     *
     * @param throwable
     */
    @Override
    public void onError(Throwable throwable) {
        // Ends both indicators so that a failed request does not leave pull-to-refresh spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.defaultShowConnectError();
    }
}
