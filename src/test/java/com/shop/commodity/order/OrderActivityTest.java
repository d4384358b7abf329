/*
 * Opens the fill-order page with an OrderReq as its callers do, waits for the server's preview,
 * and checks what it shows and what submitting it does on the server. It covers the buy-now form
 * (fromType 0 with one goodId and goodNum) and the cart form (fromType 1 with comma-joined ids and
 * counts). It also covers the refusal without an address, followed by picking one from the address
 * list for a result. Server data is set up and read under the server.state lock.
 */
package com.shop.commodity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.shop.base.data.AddressBean;
import com.shop.base.util.IntentUtil;
import com.shop.commodity.R;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity;
import com.shop.commodity.ui.orderpage.OrderActivity;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.addresspage.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.shop.testsupport.Screen.*;
import static com.shop.testsupport.TestShop.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 19: the order preview (buy-now and cart) and its submission; the no-address refusal, then choosing an address (user A6). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private ShopServer server;
    private State.Account user;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
    }

    /** Opens the fill-order page with the OrderReq its callers send, and waits for the preview. */
    private OrderActivity open(OrderReq req) {
        IntentUtil.get().goActivity(app(), OrderActivity.class, req);
        OrderActivity a = startedActivity(OrderActivity.class);
        TextView count = a.findViewById(R.id.total_count);
        // total_count stays empty until the preview reply is shown, so any text there means the
        // page has loaded.
        waitUntil("the preview", () -> count.length() > 0);
        return a;
    }

    private List<State.Order> orders() {
        synchronized (server.state) {
            // Copied under the lock, so the assertions work on a snapshot the server cannot change
            // while they run.
            return new ArrayList<>(server.state.ordersOf(user.uuid));
        }
    }

    @Test
    public void buyNowPreviewShowsDefaultAddressItemsAndTotal() {
        OrderPayFixtures.defaultAddress(server, user);
        OrderReq req = new OrderReq();
        req.setGoodId("G01-2");
        // Two pieces of one SKU: the count reads 共2件, and the single SKU makes one order_rv row.
        req.setGoodNum("2");
        req.setUserId(user.uuid);
        req.setFromType(0);
        req.setAttrValues("曜石黑,256G");
        OrderActivity a = open(req);

        assertEquals("填写订单", textOf(a, R.id.mTvTitle));
        assertEquals(View.VISIBLE, a.findViewById(R.id.choose_address_ll).getVisibility());
        assertEquals("北京市朝阳区建国路1号", textOf(a, R.id.area_tv));
        assertEquals("张三", textOf(a, R.id.name_tv));
        assertEquals("共2件", textOf(a, R.id.total_count));
        assertEquals("¥4598.00", textOf(a, R.id.total_price));
        // The goods-price line on the SuperTextView and the bottom total both show the full
        // amount.
        assertEquals("¥4598.00", ((SuperTextView) a.findViewById(R.id.goods_price_tv)).getRightString());
        assertEquals(1, itemCount(a.findViewById(R.id.order_rv)));
    }

    @Test
    public void submittingCartRowsCreatesUnpaidOrderEmptiesThoseRowsAndOpensCheckout() {
        OrderPayFixtures.defaultAddress(server, user);
        synchronized (server.state) {
            // Three cart rows, of which the request below takes only the first two.
            String[][] rows = {{"G02-1", "1"}, {"G04-2", "2"}, {"G05-1", "3"}};
            for (String[] r : rows) {
                State.CartRow c = new State.CartRow();
                c.uuid = server.state.id("R");
                c.userId = user.uuid;
                c.goodId = r[0];
                c.goodNum = Integer.parseInt(r[1]);
                server.state.carts.add(c);
            }
        }
        OrderReq req = new OrderReq();
        // Ids and counts are matched by position: G02-1 once and G04-2 twice, giving 1 + 2 = 3
        // pieces.
        req.setGoodIds("G02-1,G04-2");
        req.setGoodNums("1,2");
        req.setUserId(user.uuid);
        req.setFromType(1);
        OrderActivity a = open(req);
        assertEquals("共3件", textOf(a, R.id.total_count));
        assertEquals("¥2697.00", textOf(a, R.id.total_price));

        tap(a, R.id.pay_tv);
        // The page finishes once the order is made, which is the signal to read the server.
        waitUntil("the order", () -> a.isFinishing());

        List<State.Order> orders = orders();
        assertEquals(1, orders.size());
        State.Order o = orders.get(0);
        // The new order starts unpaid (status 1) with the preview's total.
        assertEquals(1, o.status);
        assertEquals("2697.00", State.money(o.totalPrice));
        assertEquals("张三", o.consignee);
        synchronized (server.state) {
            // Only the submitted goods leave the cart; the G05-1 row stays.
            assertEquals(1, server.state.carts.size());
            assertEquals("G05-1", server.state.carts.get(0).goodId);
        }
        Intent next = startedIntent();
        assertEquals(CheckoutCounterActivity.class.getName(), next.getComponent().getClassName());
        // The checkout receives the amount as a plain string and the new order's uuid. These are
        // the same two values CheckoutCounterTest passes through JumpUtil.
        assertEquals("2697.00", next.getStringExtra("PAY_PRICE"));
        assertEquals(o.uuid, next.getStringExtra("ORDER_ID"));
    }

    /** Job 19's refusal without an address; then user job A6 from its start: the page opens the address list for a result. */
    @Test
    public void withoutAddressTheOrderIsRefusedUntilOneIsPicked() {
        OrderReq req = new OrderReq();
        req.setGoodId("G04-1");
        req.setGoodNum("1");
        req.setUserId(user.uuid);
        req.setFromType(0);
        OrderActivity a = open(req);
        // With no default address, the empty-address block replaces the address block.
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_address_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.choose_address_ll).getVisibility());

        tap(a, R.id.pay_tv);
        waitForToast("请选择收货地址");
        // The refusal happens before any order reaches the server.
        assertTrue(orders().isEmpty());

        State.Address saved = OrderPayFixtures.defaultAddress(server, user); // saved meanwhile, as from the list's add button
        tap(a, R.id.no_address_ll);
        // The page starts the address list for a result and sets ADDRESS_FROM to order.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("order", pick.getStringExtra("ADDRESS_FROM"));
        AddressActivity list = openActivity(pick, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        waitUntil("the address row", () -> itemCount(rows) == 1);
        // A row tap in this mode finishes the list with result code 100 and the chosen address in
        // ADDRESS_CHOOSE.
        tap(row(rows, 0));
        assertTrue(list.isFinishing());
        assertEquals(100, shadowOf(list).getResultCode());
        AddressBean chosen = shadowOf(list).getResultIntent().getParcelableExtra("ADDRESS_CHOOSE");
        assertEquals(saved.uuid, chosen.getUuid());

        // The list's result is handed back to the waiting page by hand with receiveResult.
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.choose_address_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.no_address_ll).getVisibility());
        assertEquals("张三", textOf(a, R.id.name_tv));
        assertEquals("13900001111", textOf(a, R.id.phone_tv));
        assertEquals("北京市朝阳区建国路1号", textOf(a, R.id.area_tv));

        tap(a, R.id.pay_tv);
        waitUntil("the order", () -> a.isFinishing());
        State.Order o = orders().get(0);
        assertEquals("张三", o.consignee);
        assertEquals("13900001111", o.contact);
        // The page shows area and street joined, but the order keeps them as separate fields.
        assertEquals("北京市朝阳区", o.area);
        assertEquals("建国路1号", o.address);
    }
}
