package com.shop.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.Robolectric;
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
    private Activity host;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listLoadsMorePagesAndOpensAProduct() {
        List<State.Collection> seeded = collect(12);
        State.Collection newest = seeded.get(11);
        CollectActivity page = open().get();
        RecyclerView rv = waitRows(page, 10);
        View row = content(rv, 0);
        State.Goods g;
        synchronized (server.state) {
            g = server.state.goodsOf(newest.goodsId);
            assertEquals(g.goodName, text(row, R.id.goods_title));
            assertEquals("¥" + State.money(server.state.sku(newest.goodId).price), text(row, R.id.goods_price));
        }

        pullUp(page);
        waitRows(page, 12);
        pullUp(page);
        assertEquals(page.getString(R.string.base_no_more_data), ShadowToast.getTextOfLatestToast());

        click(content(rv, 0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity", detail.getComponent().getClassName());
        assertEquals(newest.goodId, detail.getStringExtra("commodity_uuid"));
    }

    @Test
    public void emptyViewUntilSomethingIsCollected() {
        ActivityController<CollectActivity> c = open();
        CollectActivity page = c.get();
        TestShop.waitUntil("the empty view", () -> page.findViewById(R.id.collect_empty_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.refreshLayout).getVisibility());

        collect(1); // collected on a product page, then back here
        c.pause().resume();
        waitRows(page, 1);
        assertEquals(View.GONE, page.findViewById(R.id.collect_empty_ll).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void swipeARowAndTapDeleteToRemoveIt() {
        List<State.Collection> seeded = collect(2);
        CollectActivity page = open().get();
        RecyclerView rv = waitRows(page, 2);
        ViewGroup row = (ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView;

        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        for (int x = 350; x >= 100; x -= 50) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - x, MotionEvent.ACTION_MOVE, x, 20, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 20, 0));
        assertTrue("the delete menu shows", row.getScrollX() > 0);
        TextView delete = (TextView) row.getChildAt(1);
        assertEquals("删除", delete.getText().toString());
        click(delete);

        TestShop.waitUntil("the server forgets it", () -> {
            synchronized (server.state) {
                return !server.state.collections.contains(seeded.get(1));
            }
        });
        waitRows(page, 1);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            assertTrue(server.state.collections.contains(seeded.get(0)));
            assertEquals(server.state.goodsOf(seeded.get(0).goodsId).goodName, text(content(rv, 0), R.id.goods_title));
        }
    }

    // ---- helpers ----

    /** As MineFragment's collection entry opens it. */
    private ActivityController<CollectActivity> open() {
        JumpUtil.jumpToCollectPage(host);
        return Robolectric.buildActivity(CollectActivity.class, shadowOf(host).getNextStartedActivity()).setup();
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
                k.goodId = g.skus.get(0).uuid;
                k.goodsId = g.uuid;
                server.state.collections.add(k);
                l.add(k);
            }
        }
        return l;
    }

    /** Drags the list up from its bottom far enough to load more. */
    private static void pullUp(CollectActivity page) {
        View refresh = page.findViewById(R.id.refreshLayout);
        layout(refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1500, 0));
        for (int y = 1450; y >= 1000; y -= 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 1000, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView waitRows(CollectActivity page, int n) {
        RecyclerView rv = page.findViewById(R.id.collect_rv);
        TestShop.waitUntil(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        layout(rv);
        return rv;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    /** The row's own view (inside the swipe-menu row). */
    private static View content(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return ((ViewGroup) h.itemView).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
