/*
 * Robolectric tests for the collection page, run against an in-process ShopServer whose
 * collections the tests insert directly. They cover paging ten rows at a time, opening a product,
 * the empty view, a reply that arrives after the page is gone, a refused refresh, and removal
 * through a row's swipe menu. Each list row is a swipe-menu container whose first child is the
 * row's content and whose second is the delete button. Waits on item counts stand between each
 * action and its assertions because every load is asynchronous.
 */
package com.shop.user;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.JumpUtil;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.collectpage.CollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs C1-C2: the collected goods, ten a page; open one; remove one from its swipe menu. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    private ShopServer server;
    private State.Account user;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
    }

    @Test
    public void listLoadsMorePagesAndOpensAProduct() {
        // Twelve collections give one full page of ten plus two on the next page; the last one
        // seeded is the newest and must head the list.
        List<State.Collection> seeded = collect(12);
        State.Collection newest = seeded.get(11);
        CollectActivity page = open().get();
        RecyclerView rv = waitRows(page, 10);
        View row = content(rv, 0);
        State.Goods g;
        synchronized (server.state) {
            g = server.state.goodsOf(newest.goodsId);
            assertEquals(g.goodName, textOf(row, R.id.goods_title));
            // The price comes from the collected SKU (goodId), not from the goods record, and is
            // formatted by State.money after a yen sign.
            assertEquals("¥" + State.money(server.state.sku(newest.goodId).price), textOf(row, R.id.goods_price));
        }

        // The shared paging check from EvaluationTest ends with all 12 rows shown after a failed
        // load-more.
        EvaluationTest.loadMoreAfterAFailure(rv, 12);
        pullUpToLoadMore(rv);
        // One more pull finds nothing left and says so.
        assertEquals(page.getString(R.string.base_no_more_data), ShadowToast.getTextOfLatestToast());

        tap(content(rv, 0));
        Intent detail = startedIntent();
        assertEquals("com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity", detail.getComponent().getClassName());
        // The detail page receives the SKU id as commodity_uuid.
        assertEquals(newest.goodId, detail.getStringExtra("commodity_uuid"));
    }

    @Test
    public void emptyViewUntilSomethingIsCollected() {
        ActivityController<CollectActivity> c = open();
        CollectActivity page = c.get();
        TestShop.waitUntil("the empty view", () -> page.findViewById(R.id.collect_empty_ll).getVisibility() == View.VISIBLE);
        // While the list is empty the refresh layout is hidden along with it.
        assertEquals(View.GONE, page.findViewById(R.id.refreshLayout).getVisibility());

        collect(1); // collected on a product page, then back here
        // Pausing and resuming reloads, as when returning from a product page.
        c.pause().resume();
        waitRows(page, 1);
        assertEquals(View.GONE, page.findViewById(R.id.collect_empty_ll).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** C1: the user leaves the page before its list arrives (the server still busy); the late reply does no harm. */
    @Test
    public void leaveBeforeTheListArrives() {
        collect(1);
        JumpUtil.jumpToCollectPage(app());
        synchronized (server.state) {
            // The page is created and destroyed while this test holds the state lock, so any reply
            // to its list request arrives only after the page is gone.
            startedController(CollectActivity.class).pause().stop().destroy();
        }
        // An always-true wait lets the late reply be delivered; the test passes if that does not
        // throw.
        TestShop.waitUntil(() -> true);
    }

    /** C1: a refresh the server refuses (signed in elsewhere) says why and ends, so the next pull loads. */
    @Test
    public void aRefusedRefreshSaysWhyAndEnds() {
        collect(1);
        CollectActivity page = open().get();
        RecyclerView rv = waitRows(page, 1);
        // After the refused pull, the next pull-down must load again and pick up the newly added
        // collection.
        EvaluationTest.refusedPull(server, user, rv);
        collect(1);
        drag((View) rv.getParent(), 0, 600);
        waitRows(page, 2);
    }

    @Test
    public void swipeARowAndTapDeleteToRemoveIt() {
        List<State.Collection> seeded = collect(2);
        CollectActivity page = open().get();
        RecyclerView rv = waitRows(page, 2);
        ViewGroup row = (ViewGroup) row(rv, 0);
        // Dragging left by half the row's width opens the swipe menu, which shows as a positive
        // horizontal scroll.
        drag(row, -row.getWidth() / 2f, 0);
        assertTrue("the delete menu shows", row.getScrollX() > 0);
        TextView delete = (TextView) row.getChildAt(1);
        assertEquals("删除", delete.getText().toString());
        tap(delete);

        // Row 0 is the newest collection, seeded.get(1), so that is the one the server must drop.
        TestShop.waitUntil("the server forgets it", () -> {
            synchronized (server.state) {
                return !server.state.collections.contains(seeded.get(1));
            }
        });
        waitRows(page, 1);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertTrue(server.state.collections.contains(seeded.get(0)));
            // The remaining row shows the older collection's goods.
            assertEquals(server.state.goodsOf(seeded.get(0).goodsId).goodName, textOf(content(rv, 0), R.id.goods_title));
        }
    }

    // ---- helpers ----

    /** As MineFragment's collection entry opens it. */
    private ActivityController<CollectActivity> open() {
        JumpUtil.jumpToCollectPage(app());
        return startedController(CollectActivity.class);
    }

    /** The user collects the first n goods of the catalog, in order (the last is the newest). */
    private List<State.Collection> collect(int n) {
        List<State.Collection> l = new ArrayList<>();
        synchronized (server.state) {
            for (State.Goods g : server.state.goods.values()) {
                if (l.size() == n) break;
                if (server.state.collection(user.uuid, g.uuid) != null) continue;
                State.Collection k = new State.Collection();
                k.uuid = server.state.id("K");
                k.userId = user.uuid;
                // The first SKU of each goods is the one collected.
                k.goodId = g.skus.get(0).uuid;
                k.goodsId = g.uuid;
                server.state.collections.add(k);
                l.add(k);
            }
        }
        return l;
    }

    private static RecyclerView waitRows(CollectActivity page, int n) {
        RecyclerView rv = page.findViewById(R.id.collect_rv);
        TestShop.waitUntil(n + " rows", () -> itemCount(rv) == n);
        return rv;
    }

    /** The row's own view (inside the swipe-menu row). */
    private static View content(RecyclerView rv, int position) {
        // Child 0 of the swipe row is the content; child 1 is the delete menu.
        return ((ViewGroup) row(rv, position)).getChildAt(0);
    }
}
