/*
 * Launches the main activity before each test and checks the home tab against the server's
 * State.home and goods. labelled() derives expected goods by label type: 3 for the flash sale and
 * 1 and 2 for the two sub-tabs. openedGoods() checks that the last started intent is the detail
 * page and returns its goods id. grid() finds a sub-tab's goods list among the child fragments of
 * the first top-level fragment. The last test checks that the countdown runs on a timer thread
 * that ends when the activity is destroyed.
 */
package com.shop.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.shop.base.util.IntentUtil;
import com.shop.main.request.ClassificationReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.homepage.tabpage.jxpage.ChosenFragment;
import com.shop.main.ui.homepage.tabpage.jxpage.SpecialFragment;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.server.HomeApi;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6-10: the home tab filled from the server, refresh, product and category jumps, the sub-tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private State state;

    @Before
    public void start() {
        controller = MainUi.launch();
        main = controller.get();
        state = TestShop.server().state;
    }

    /** Names of the goods of label type, in the server's order. */
    private List<String> labelled(int type) {
        // Goods are kept in the iteration order of state.goods, which is the order the home lists
        // are expected to use.
        List<String> names = new ArrayList<>();
        for (State.Goods g : state.goods.values()) if (g.labels.contains(type)) names.add(g.goodName);
        return names;
    }

    private String openedGoods() {
        Intent next = Screen.startedIntent();
        assertEquals("com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity", next.getComponent().getClassName());
        return next.getStringExtra("commodity_uuid");
    }

    @Test
    public void homeIsFilledFromTheServer() {
        State.Home h = state.home;
        // The four area views map in order to shopAreaList entries 0 to 3.
        int[] areas = {R.id.wdzc_one_tv, R.id.wdzc_two_tv, R.id.wdzc_three_tv, R.id.wdzc_four_tv};
        for (int i = 0; i < 4; i++) assertEquals(h.shopAreaList.get(i).name, Screen.textOf(main, areas[i]));
        assertEquals(h.iconList.get(3).name, MainUi.rowText(main.findViewById(R.id.classification_rv), 3, R.id.title_tv));
        // The toolbar colour follows the backColor of the first banner.
        assertEquals(Color.parseColor(h.bannerList.get(0).backColor),
                ((ColorDrawable) main.findViewById(R.id.tool_bar).getBackground()).getColor());
        RecyclerView kill = main.findViewById(R.id.kill_rv);
        List<String> flash = labelled(3);
        // The flash-sale list shows at most ten of the label-3 goods.
        assertEquals(Math.min(10, flash.size()), kill.getAdapter().getItemCount());
        assertEquals(flash.get(1), MainUi.rowText(kill, 1, R.id.goods_title_tv));
        // The hour and minute are read only after the seconds field has text, which shows that the
        // countdown has started.
        TestShop.waitUntil("countdown", () -> Screen.textOf(main, R.id.second_tv).length() > 0);
        assertEquals("11:56", Screen.textOf(main, R.id.hour_tv) + ":" + Screen.textOf(main, R.id.minute_tv)); // from 11:56:32
        assertEquals("精选", ((SlidingTabLayout) main.findViewById(R.id.mSlidingTab)).getTitleView(0).getText().toString());
    }

    @Test
    public void pullingDownReloadsTheHeader() {
        // The area name is changed directly in the shared server state. The finally block puts it
        // back even if the wait fails, so later tests see the original name.
        State.Link area = state.home.shopAreaList.get(0);
        String before = area.name;
        TestShop.waitUntil("sub-tab goods", () -> grid(ChosenFragment.class) != null && grid(SpecialFragment.class) != null);
        RecyclerView old = grid(ChosenFragment.class);
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // The pager is moved to sub-tab 1 before the refresh, so the refresh's return to tab 0 can
        // be observed.
        try {
            area.name = "新品专区";
            Screen.drag(main.findViewById(R.id.refreshLayout), 0, 600);
            TestShop.waitUntil("new area name", () -> "新品专区".equals(Screen.textOf(main, R.id.wdzc_one_tv)));
        } finally {
            area.name = before;
        }
        assertEquals(0, ((SlidingTabLayout) main.findViewById(R.id.mSlidingTab)).getCurrentTab());
        ViewPager vp = main.findViewById(R.id.vp);
        assertEquals(0, vp.getCurrentItem());
        // A refresh rebuilds the chosen grid, so the test waits for a different RecyclerView that
        // is actually shown. Frames are run on each check so that layout can catch up.
        TestShop.waitUntil("chosen goods after refresh", () -> {
            Screen.frames();
            return grid(ChosenFragment.class) != null && grid(ChosenFragment.class) != old && grid(ChosenFragment.class).isShown();
        });
    }

    /** The goods grid of the home sub-tab fragment of the given type (once it has goods). */
    private RecyclerView grid(Class<?> type) {
        // Fragment 0 of the activity is the home tab, and its child fragment manager holds the
        // sub-tab fragments. Returns null while the fragment has no view or its grid has no
        // adapter yet, which callers treat as not loaded.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.boutique_rv);
                if (rv.getAdapter() != null) return rv;
            }
        }
        return null;
    }

    @Test
    public void tilesBannerAndFlashSaleOpenTheProduct() {
        State.Home h = state.home;
        main.findViewById(R.id.good_goods_one_iv).performClick();
        assertEquals(h.goodGoodsList.get(0).link, openedGoods());
        Screen.frames();
        main.findViewById(R.id.wdzc_two_ll).performClick();
        assertEquals(h.shopAreaList.get(1).link, openedGoods());
        Screen.frames();
        main.findViewById(R.id.wdtj_three_iv).performClick();
        assertEquals(h.specialOfferList.get(2).link, openedGoods());
        // The banner's first child is its page container, and tapping its first page opens banner
        // 0's link.
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        bannerPager.getChildAt(0).performClick();
        assertEquals(h.bannerList.get(0).link, openedGoods());
        Screen.tapRow(main.findViewById(R.id.kill_rv), 2);
        String name = labelled(3).get(2);
        // Flash-sale row 2 is matched to the goods by name, and the opened id must equal that
        // goods' uuid as HomeApi.row gives it.
        for (State.Goods g : state.goods.values()) if (g.goodName.equals(name)) assertEquals(HomeApi.row(g).get("uuid"), openedGoods());
    }

    @Test
    public void iconGridOpensTheGoodsListOrTheCategoryTab() {
        State.Icon icon = state.home.iconList.get(0);
        RecyclerView icons = main.findViewById(R.id.classification_rv);
        Screen.tapRow(icons, 0);
        Intent next = Screen.startedIntent();
        assertEquals(ClassificationActivity.class.getName(), next.getComponent().getClassName());
        ClassificationReq req = next.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        assertEquals(icon.name, req.getTitle());
        // Icon 6 opens a goods list whose request type is "3".
        Screen.tapRow(icons, 6);
        req = Screen.startedIntent().getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        assertEquals("3", req.getType());
        // Icon 7 starts MainActivity itself, which is delivered to the running activity through
        // newIntent. That moves the bottom bar to tab 1 and shows fragment 1.
        Screen.tapRow(icons, 7);
        Intent back = Screen.startedIntent();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back); // singleTask: the running MainActivity gets it
        Screen.frames();
        assertEquals(1, ((com.shop.base.view.tablayout.MyCommonTabLayout) main.findViewById(R.id.m_bottom_navigation_bar)).getCurrentTab());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void subTabsShowLabelledGoodsAndLoadMore() {
        List<String> chosen = labelled(1);
        TestShop.waitUntil("chosen goods", () -> grid(ChosenFragment.class) != null);
        RecyclerView rv = grid(ChosenFragment.class);
        assertEquals(View.GONE, ((View) rv.getParent().getParent()).findViewById(R.id.empty_tv).getVisibility());
        // The first page holds ten rows and the empty text stays hidden.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(chosen.get(0), MainUi.rowText(rv, 0, R.id.goods_title_tv));
        loadMoreAfterAFailure(rv, chosen.size());
        assertEquals(chosen.get(chosen.size() - 1), MainUi.rowText(rv, chosen.size() - 1, R.id.goods_title_tv));
        Screen.pullUpToLoadMore(rv);
        assertEquals(main.getString(com.shop.base.R.string.base_no_more_data), ShadowToast.getTextOfLatestToast());
        // Row 11 is on the second page, so rows added by paging can open a product too.
        Screen.tapRow(rv, 11);
        openedGoods();
        // The tab strip's first child holds the tab views, and clicking its child 1 selects the
        // second sub-tab.
        SlidingTabLayout sub = main.findViewById(R.id.mSlidingTab);
        ((ViewGroup) sub.getChildAt(0)).getChildAt(1).performClick();
        Screen.frames();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        TestShop.waitUntil("special goods", () -> grid(SpecialFragment.class) != null);
        assertEquals(labelled(2).get(0), MainUi.rowText(grid(SpecialFragment.class), 0, R.id.goods_title_tv));
        loadMoreAfterAFailure(grid(SpecialFragment.class), labelled(2).size());
    }

    /** A pull-up while the server is unreachable shows the error; the next pull-up brings the page that failed. */
    private void loadMoreAfterAFailure(RecyclerView rv, int all) {
        Screen.whileOffline(() -> Screen.pullUpToLoadMore(rv));
        rv.scrollToPosition(0); // from the top, the last row (taller than the list) lands at its bottom again
        Screen.frames();
        Screen.pullUpToLoadMore(rv);
        TestShop.waitUntil("the page that failed", () -> rv.getAdapter().getItemCount() == all);
    }

    @Test
    public void countdownStopsWhenTheHomePageGoes() {
        // Launching one more main activity must start exactly one new timer thread. That thread
        // must stop once the activity is paused, stopped and destroyed.
        Set<Thread> before = timers();
        ActivityController<MainActivity> again = MainUi.launch();
        Set<Thread> started = timers();
        started.removeAll(before);
        assertEquals(1, started.size());
        again.pause().stop().destroy();
        TestShop.waitUntil("countdown thread ends", () -> !started.iterator().next().isAlive());
    }

    /**
     * java.util.Timer names its threads with the "Timer-" prefix, so this collects every live
     * timer thread.
     */
    private static Set<Thread> timers() {
        Set<Thread> s = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) s.add(t);
        return s;
    }
}
