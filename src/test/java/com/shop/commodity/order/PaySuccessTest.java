/*
 * Opens the pay-result page directly with the OrderOperatReq the checkout would send, then checks
 * its texts and where each button leads. A null stt shows success; an stt of STT=0001 shows
 * failure. Every way out finishes the page. The back key and the title's left icon both lead to
 * the order list.
 */
package com.shop.commodity.order;

import android.content.Intent;
import android.view.KeyEvent;

import com.shop.base.util.IntentUtil;
import com.shop.commodity.R;
import com.shop.commodity.ui.paysuccesspage.PaySuccessActivity;
import com.shop.testsupport.TestShop;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.ui.orderdeailpage.OrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 28-29: the pay result page (paid or not, as the caller says) and its ways on. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessTest {

    /** Opens the page with the OrderOperatReq the checkout sends. */
    private static PaySuccessActivity open(String orderId, String stt) {
        OrderOperatReq req = new OrderOperatReq();
        req.setOrderId(orderId);
        // Each call signs in a fresh account, so the request carries a real user id.
        req.setUserId(TestShop.signIn().uuid);
        req.setStt(stt);
        IntentUtil.get().goActivity(app(), PaySuccessActivity.class, req);
        return startedActivity(PaySuccessActivity.class);
    }

    private static String tapAndNext(PaySuccessActivity a, int id) {
        tap(a, id);
        // Each way out finishes the page as well as starting the next one.
        assertTrue(a.isFinishing());
        return startedIntent().getComponent().getClassName();
    }

    @Test
    public void paidOrderShowsSuccessAndOpensItsDetail() {
        PaySuccessActivity a = open("O42", null);
        assertEquals("支付成功", textOf(a, R.id.mTvTitle));
        assertEquals("支付完成", textOf(a, R.id.pay_status_tv));
        assertEquals("支付完成,请在收到商品之后再确认收货哦!", textOf(a, R.id.pay_status_detail_tv));
        tap(a, R.id.go_detail_tv);
        Intent detail = startedIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        OrderOperatReq req = detail.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        assertEquals("O42", req.getOrderId());
        // The detail for a paid order is opened with refunds allowed.
        assertTrue(req.isCanRefund());
    }

    @Test
    public void bankReportedFailureShowsFailureAndLeadsHomeOrToOrders() {
        PaySuccessActivity a = open("O43", "STT=0001");
        assertEquals("支付失败", textOf(a, R.id.mTvTitle));
        assertEquals("支付失败,请重新支付!", textOf(a, R.id.pay_status_detail_tv));
        assertEquals("com.shop.main.ui.mainpage.MainActivity", tapAndNext(a, R.id.go_home_tv));

        // STT=0000 is the paid form, and the left icon from it leads to the order list.
        assertEquals("com.shop.user.ui.orderpage.OrderListActivity", tapAndNext(open("O43", "STT=0000"), R.id.mIvLeft));
        // With an empty order id, the detail button goes to the order list instead of a detail
        // page.
        assertEquals("com.shop.user.ui.orderpage.OrderListActivity", tapAndNext(open("", null), R.id.go_detail_tv));

        PaySuccessActivity back = open("O44", null);
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
        assertEquals("com.shop.user.ui.orderpage.OrderListActivity", startedIntent().getComponent().getClassName());
    }
}
