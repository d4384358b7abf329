package com.shop.commodity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.shop.commodity.order.OrderPayFixtures.count;
import static com.shop.commodity.order.OrderPayFixtures.launch;
import static com.shop.commodity.order.OrderPayFixtures.nextFromApp;
import static com.shop.testsupport.TestShop.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 19: the order preview (buy-now and cart) and its submission; the no-address refusal. */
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
        IntentUtil.get().goActivity(RuntimeEnvironment.getApplication(), OrderActivity.class, req);
        OrderActivity a = launch(nextFromApp());
        TextView count = a.findViewById(R.id.total_count);
        waitUntil("the preview", () -> count.length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<State.Order> orders() {
        synchronized (server.state) {
            return new ArrayList<>(server.state.ordersOf(user.uuid));
        }
    }

    @Test
    public void buyNowPreviewShowsDefaultAddressItemsAndTotal() {
        OrderPayFixtures.defaultAddress(server, user);
        OrderReq req = new OrderReq();
        req.setGoodId("G01-2");
        req.setGoodNum("2");
        req.setUserId(user.uuid);
        req.setFromType(0);
        req.setAttrValues("曜石黑,256G");
        OrderActivity a = open(req);

        assertEquals("填写订单", text(a, R.id.mTvTitle));
        assertEquals(View.VISIBLE, a.findViewById(R.id.choose_address_ll).getVisibility());
        assertEquals("北京市朝阳区建国路1号", text(a, R.id.area_tv));
        assertEquals("张三", text(a, R.id.name_tv));
        assertEquals("共2件", text(a, R.id.total_count));
        assertEquals("¥4598.00", text(a, R.id.total_price));
        assertEquals("¥4598.00", ((SuperTextView) a.findViewById(R.id.goods_price_tv)).getRightString());
        assertEquals(1, count(a.findViewById(R.id.order_rv)));
    }

    @Test
    public void submittingCartRowsCreatesUnpaidOrderEmptiesThoseRowsAndOpensCheckout() {
        OrderPayFixtures.defaultAddress(server, user);
        synchronized (server.state) {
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
        req.setGoodIds("G02-1,G04-2");
        req.setGoodNums("1,2");
        req.setUserId(user.uuid);
        req.setFromType(1);
        OrderActivity a = open(req);
        assertEquals("共3件", text(a, R.id.total_count));
        assertEquals("¥2697.00", text(a, R.id.total_price));

        a.findViewById(R.id.pay_tv).performClick();
        waitUntil("the order", () -> a.isFinishing());

        List<State.Order> orders = orders();
        assertEquals(1, orders.size());
        State.Order o = orders.get(0);
        assertEquals(1, o.status);
        assertEquals("2697.00", State.money(o.totalPrice));
        assertEquals("张三", o.consignee);
        synchronized (server.state) {
            assertEquals(1, server.state.carts.size());
            assertEquals("G05-1", server.state.carts.get(0).goodId);
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckoutCounterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2697.00", next.getStringExtra("PAY_PRICE"));
        assertEquals(o.uuid, next.getStringExtra("ORDER_ID"));
    }

    @Test
    public void withoutAddressTheOrderIsRefusedUntilOneIsPicked() {
        OrderReq req = new OrderReq();
        req.setGoodId("G04-1");
        req.setGoodNum("1");
        req.setUserId(user.uuid);
        req.setFromType(0);
        OrderActivity a = open(req);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_address_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.choose_address_ll).getVisibility());

        a.findViewById(R.id.pay_tv).performClick();
        waitUntil("the refusal", () -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().isEmpty());

        a.findViewById(R.id.no_address_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take taps again
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("order", pick.getStringExtra("ADDRESS_FROM"));
        AddressBean chosen = new Gson().fromJson(
                "{\"consignee\":\"李四\",\"contact\":\"13700002222\",\"area\":\"上海市浦东新区\",\"address\":\"世纪大道2号\"}", AddressBean.class);
        shadowOf(a).receiveResult(pick, 100, new Intent().putExtra("ADDRESS_CHOOSE", chosen));
        assertEquals("上海市浦东新区世纪大道2号", text(a, R.id.area_tv));

        a.findViewById(R.id.pay_tv).performClick();
        waitUntil("the order", () -> a.isFinishing());
        State.Order o = orders().get(0);
        assertEquals("李四", o.consignee);
        assertEquals("世纪大道2号", o.address);
    }
}
