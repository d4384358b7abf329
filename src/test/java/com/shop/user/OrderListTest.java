/*
 * Drives the order screens of the user module end to end under Robolectric. Each test first builds
 * orders in given states on the shared server state through OrderTestBase.order, then opens
 * OrderListActivity at a tab through JumpUtil. It finds and taps views by the text they show, and
 * checks either the next started activity or the order's status on the server. Server replies
 * arrive asynchronously, so checks that depend on them poll through TestShop.waitUntil. secondPage
 * is also used by RefundTest for its paging checks, and reused binds one adapter row to several
 * items in turn to catch state left over from earlier bindings.
 */
package com.shop.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.base.util.JumpUtil;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.adapter.OrderAdapter;
import com.shop.user.adapter.OrderDetailAdapter;
import com.shop.user.bean.OrderBean;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.ui.logistics.LogisticsActivity;
import com.shop.user.ui.orderdeailpage.OrderDetailActivity;
import com.shop.user.ui.orderpage.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs O1-O7: the order tabs, the detail, paying, cancelling, confirming receipt, reminding, tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderTestBase {

    /**
     * Opens the list screen at a tab index and returns it once started. The assertions show that 0
     * is the tab listing all orders, 1 the unpaid tab and 2 the awaiting-receipt tab.
     */
    private OrderListActivity openTab(int tab) {
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), tab);
        return startedActivity(OrderListActivity.class);
    }

    /** O1: the 待付款 tab lists the unpaid order only; 全部 lists both. */
    @Test
    public void tabsListOrdersByStatus() {
        // Status 1 leaves an order unpaid and 5 pays it, so exactly one order belongs on tab 1.
        // The unpaid order is kept so that its price can be checked on tab 0.
        State.Order unpaid = order(1, 1);
        order(5, 1);
        View toPay = page(openTab(1));
        text(toPay, "待付款");
        text(toPay, "共1件商品");
        // This check runs at once, with no wait. It relies on the text waits above having already
        // seen the list loaded.
        assertNull(viewWithText(toPay, "待发货"));

        View all = page(openTab(0));
        text(all, "待发货");
        // The price is formatted with State.money and prefixed with ¥ so that it matches the row's
        // text exactly.
        text(all, "¥" + State.money(unpaid.totalPrice));
    }

    /** O2: a row opens the detail with address, number and state. */
    @Test
    public void rowOpensDetail() {
        State.Order o = order(1, 1);
        // The status text only serves to find the row: clickRow taps the whole row that contains
        // it.
        clickRow(page(openTab(1)), "待付款");
        OrderDetailActivity d = startedActivity(OrderDetailActivity.class);
        text(d, "等待买家付款");
        text(d, "张三");
        text(d, o.orderNo);
        text(d, "立即付款");
    }

    /** O3: 付款 goes to the checkout counter with the order's price and id. */
    @Test
    public void payOpensCheckout() {
        State.Order o = order(1, 1);
        click(page(openTab(1)), "付款");
        Intent i = startedIntent();
        // The checkout activity is not imported here, so it is compared by its class name as a
        // string.
        assertEquals("com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity", i.getComponent().getClassName());
        assertEquals(o.uuid, i.getStringExtra("ORDER_ID"));
        assertEquals(State.money(o.totalPrice), i.getStringExtra("PAY_PRICE"));
        // Opening the checkout must not change the order, which stays at status 1 until payment.
        assertEquals(1, status(o));
    }

    /** O4: 取消订单, confirmed, cancels on the server and the 待付款 tab empties. */
    @Test
    public void cancelUnpaidOrder() {
        State.Order o = order(1, 1);
        View p = page(openTab(1));
        click(p, "取消订单");
        confirmDialog();
        // Cancelling completes asynchronously, so the server-side status is polled until it
        // reaches 13 rather than being asserted once.
        TestShop.waitUntil("order cancelled", () -> status(o) == 13);
        // p is the page found before the cancel; the empty view on that same page must become
        // visible once the list reloads with no unpaid orders.
        TestShop.waitUntil("empty list", () -> p.findViewById(R.id.order_empty_ll).getVisibility() == View.VISIBLE);
    }

    /** O5: 确认收货 in the 待收货 tab, confirmed, completes the order. */
    @Test
    public void confirmReceipt() {
        // Status 7 makes the order paid and shipped, which puts it on tab 2 with its 确认收货 button.
        State.Order o = order(7, 1);
        click(page(openTab(2)), "确认收货");
        confirmDialog();
        TestShop.waitUntil("order completed", () -> status(o) == 9);
    }

    /** O5 from the detail page: the right button confirms without a dialog and shows the server's word. */
    @Test
    public void confirmReceiptFromDetail() {
        State.Order o = order(7, 1);
        clickRow(page(openTab(2)), "待收货");
        OrderDetailActivity d = startedActivity(OrderDetailActivity.class);
        // Unlike the list, no confirmDialog follows, because the detail's button acts at once and
        // the expected toast carries the server's reply text.
        click(d, "确认收货");
        waitForToast("已确认收货");
        // Read after the toast, so the status is taken once the reply has come back.
        assertEquals(9, status(o));
    }

    /** O6: 提醒发货 only tells the user it was done. */
    @Test
    public void remindToShip() {
        order(5, 1);
        click(page(openTab(0)), "提醒发货");
        // Only the toast is checked; nothing on the server side is asserted for a reminder.
        waitForToast("提醒发货成功！");
    }

    /** O7: 查看物流 shows the courier, the number and the traces, newest first. */
    @Test
    public void trackShipment() {
        State.Order o = order(7, 1);
        click(page(openTab(2)), "查看物流");
        LogisticsActivity l = startedActivity(LogisticsActivity.class);
        text(l, "顺丰速运");
        text(l, o.expressNum);
        text(l, "已签收");
        RecyclerView rv = l.findViewById(R.id.mRecyclerView);
        // OrderTestBase.order passed three trace texts to UserBApi.ship, so the traces adapter
        // must hold exactly three items.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    /** O1 paging: a load-more that failed asks for the same page again; a cancel (待付款) or a receipt (待收货) reloads page 1. */
    @Test
    public void pagingAfterFailureAndReloadAfterAction() {
        // Indexed by tab: 1 cancels an unpaid order and 2 confirms receipt. Index 0 is never used
        // because the loop starts at 1.
        String[] actions = {null, "取消订单", "确认收货"};
        for (int tab = 1; tab <= 2; tab++) {
            // Eleven orders in the tab's status fill a first page of 10 and a second page of 1,
            // which is what secondPage waits for.
            for (int k = 0; k < 11; k++) order(tab == 1 ? 1 : 7, 1);
            View list = page(openTab(tab));
            RecyclerView rv = secondPage(list.findViewById(R.id.order_rv));
            // Acting on a row after the second page has loaded must bring the list back to page 1,
            // so the wait expects 10 rows.
            click(list, actions[tab]);
            confirmDialog();
            TestShop.waitUntil("page 1 again", () -> itemCount(rv) == 10);
        }
    }

    /** Waits for the list's first page of 10, pulls for more once offline (it fails) and once online: answers the list. */
    static RecyclerView secondPage(RecyclerView rv) {
        // A page size of 10 is assumed: callers create 11 records, so the first page shows 10 and
        // the second adds 1.
        TestShop.waitUntil("page 1", () -> itemCount(rv) == 10);
        // The first pull fails while offline. The second, made online, must ask for page 2 again
        // rather than page 3, so exactly one more row appears.
        whileOffline(() -> pullUpToLoadMore(rv));
        pullUpToLoadMore(rv);
        TestShop.waitUntil("page 2", () -> itemCount(rv) == 11);
        return rv;
    }

    /** O1 and O2: a list row bound again to another order (or item) shows only the buttons of the new one. */
    @Test
    public void reusedRowsShowNoStaleButtons() {
        // The row is bound first to a status 9 order and then to a status 1 order. The right
        // button must end with the colour checked here, not keep anything the status 9 binding
        // set.
        View row = reused(new OrderAdapter(app(), rows("[{\"status\":9,\"imgsUrl\":[]},{\"status\":1,\"imgsUrl\":[]}]", OrderBean.RowsBean.class)));
        assertEquals(Color.parseColor("#E4393C"), ((TextView) row.findViewById(R.id.right_tv)).getCurrentTextColor());
        row = reused(new OrderAdapter(app(), rows("[{\"status\":1,\"imgsUrl\":[]},{\"status\":3,\"imgsUrl\":[]}]", OrderBean.RowsBean.class)));
        // The last binding is status 3, shown as 退款中, and all three buttons must be hidden
        // whatever the status 1 binding before it made visible.
        assertEquals("退款中", textOf(row, R.id.order_status_tv).trim());
        for (int id : new int[]{R.id.left_tv, R.id.middle_tv, R.id.right_tv}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
        row = reused(new OrderDetailAdapter(app(), rows("[{\"status\":5},{\"status\":1}]", OrderDetailBean.OrderInfoListBean.class)));
        // The detail adapter's row is bound to a status 5 item and then a status 1 item; the
        // dos_tv label must end hidden.
        assertEquals(View.GONE, row.findViewById(R.id.dos_tv).getVisibility());
    }

    /** One row of the adapter bound to each of its items in turn, as a scrolled list reuses it. */
    private static <H extends RecyclerView.ViewHolder> View reused(RecyclerView.Adapter<H> adapter) {
        // The holder is created once against a new FrameLayout parent with view type 0, so only
        // adapters whose rows all share one layout are exercised this way.
        H holder = adapter.onCreateViewHolder(new FrameLayout(app()), 0);
        // Every position is bound in order to the same holder, so the view is left as the last
        // item set it, plus whatever earlier bindings did not undo.
        for (int i = 0; i < adapter.getItemCount(); i++) adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * Parses a JSON array into a typed list. TypeToken.getParameterized is needed because List<T>
     * cannot be written as a class literal.
     */
    private static <T> List<T> rows(String json, Class<T> type) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** O1: a tab the system builds again (after a rotation) lists the orders of its own type. */
    @Test
    public void recreatedTabKeepsItsType() {
        order(1, 1);
        order(5, 1);
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), 0);
        // A controller is taken rather than a bare activity, so the same screen can be recreated
        // as a configuration change would do.
        ActivityController<OrderListActivity> c = startedController(OrderListActivity.class);
        text(page(c.get()), "待发货");
        // After recreate, the restored page must still list both statuses, that is, still behave
        // as the all-orders tab rather than as a tab of some other type.
        c.recreate();
        View all = page(c.get());
        text(all, "待发货");
        text(all, "待付款");
    }
}
