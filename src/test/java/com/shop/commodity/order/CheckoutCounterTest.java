/*
 * Drives the checkout page under Robolectric against a ShopServer whose state the tests also touch
 * directly. Each test signs in, gets an unpaid order of two G04-2 pieces, and opens the page
 * through JumpUtil with a fixed amount. It then taps rows, buttons, dialogs and the card popup,
 * and checks toasts, started Intents and the order's status on the server. The page fills its card
 * and pay-type lists from server replies, so each step that needs a reply waits with waitUntil or
 * waitForToast before reading views. Server data is read through OrderPayFixtures or under the
 * server.state lock, because the server changes it while it answers.
 */
package com.shop.commodity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.caller.BankABCCaller;
import com.example.pay.ui.addcardpage.AddCardActivity;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.retrofit.ApiRequest;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.commodity.R;
import com.shop.commodity.service.CommodifyService;
import com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity;
import com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterPresent;
import com.shop.commodity.ui.paysuccesspage.PaySuccessActivity;
import com.shop.commodity.view.CodeDialog;
import com.shop.server.OrderPayApi;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.UserReq;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.shop.commodity.order.OrderPayFixtures.boundCard;
import static com.shop.commodity.order.OrderPayFixtures.status;
import static com.shop.testsupport.Screen.*;
import static com.shop.testsupport.TestShop.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-27: the checkout counter, each pay type as far as it goes here, the card popup, leaving. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutCounterTest {
    private ShopServer server;
    private State.Account user;
    private State.Order order;
    /**
     * Kept from open() so a test can drive the page's lifecycle later:
     * payPopListsEveryCardAndANewCardIsListedOnReturn pauses and resumes it to make the page load
     * its cards again.
     */
    private ActivityController<CheckoutCounterActivity> controller;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
        // Status 1 is the unpaid state. Every path that does not complete a card payment must
        // leave it at 1.
        order = OrderPayFixtures.unpaidOrder(server, user, "G04-2", 2);
    }

    @After
    public void tearDown() {
        // Runs after every test. The answer that
        // abcAppCallbackOpensThePayResultWithoutPayingOnTheServer passes to answerPaidForTest is
        // therefore always followed by a null one before the next test starts.
        BankABCCaller.answerPaidForTest(null);
    }

    /** Opens the checkout the way an unpaid order is paid later (JumpUtil.jumpToPayPage) and waits for its lists. */
    private CheckoutCounterActivity open() {
        // The amount goes in as text and is shown as given. The header check in the first test
        // expects exactly this 1398.00.
        JumpUtil.jumpToPayPage(app(), "1398.00", order.uuid);
        controller = startedController(CheckoutCounterActivity.class);
        CheckoutCounterActivity a = controller.get();
        // The wait ends only when exactly three pay-type rows are bound. The pay-type reply has
        // then arrived before any test taps.
        waitUntil("the pay types", () -> itemCount(a.findViewById(R.id.pay_rv)) == 3);
        return a;
    }

    /**
     * The page's card list. The assertions treat row 0 as the bank-app row, with bound cards after
     * it.
     */
    private static RecyclerView cards(CheckoutCounterActivity a) {
        return a.findViewById(R.id.mRecycleView);
    }

    /** The bank (and the card's last four digits) a card or pay-type row shows. */
    private static String bankOf(RecyclerView rv, int i) {
        return textOf(row(rv, i), R.id.bank_name);
    }

    @Test
    public void showsAmountAbcRowBoundCardsAndPayMethods() {
        // The card number ends in 0001, which is why the row label below ends in (0001).
        boundCard(server, user, "工商银行", "6222020000000000001", "13911110001");
        CheckoutCounterActivity a = open();
        assertEquals("收银台", textOf(a, R.id.mTvTitle));
        assertEquals("应付 ¥1398.00", textOf(a, R.id.total_price_tv));
        RecyclerView cards = cards(a);
        // One bound card plus the bank-app row at index 0. Only that first row has a visible
        // bank_tip_tv checked.
        assertEquals(2, itemCount(cards));
        assertEquals("农业银行", bankOf(cards, 0));
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.bank_tip_tv).getVisibility());
        assertEquals("工商银行(0001)", bankOf(cards, 1));
        RecyclerView pay = a.findViewById(R.id.pay_rv);
        assertEquals("支付宝", bankOf(pay, 0));
        assertEquals("微信支付", bankOf(pay, 1));
        assertEquals("云闪付", bankOf(pay, 2));
    }

    @Test
    public void payTypesStopWhereTheirAppsAreMissingAndTheOrderStaysUnpaid() {
        CheckoutCounterActivity a = open();
        View confirm = a.findViewById(R.id.confirm_tv);
        // Confirm before any choice gives the choose-a-method toast.
        tap(confirm);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // A pay row can be chosen through the whole row (card_ll) or through its radio button
        // (rb_question_item). Both ways are used here.
        tap(row(a.findViewById(R.id.pay_rv), 0), R.id.card_ll);
        tap(confirm);
        assertEquals("您未安装支付宝", ShadowToast.getTextOfLatestToast());
        tap(row(a.findViewById(R.id.pay_rv), 1), R.id.rb_question_item);
        tap(confirm);
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        // The third pay type leaves the latest toast unchanged. The assertion's message records
        // this as that type doing nothing.
        tap(row(a.findViewById(R.id.pay_rv), 2), R.id.card_ll);
        tap(confirm);
        assertEquals("云闪付 does nothing", "您未安装微信", ShadowToast.getTextOfLatestToast());
        tap(row(cards(a), 0), R.id.card_ll);
        tap(confirm);
        // The bank-app path answers asynchronously, so waitForToast is used instead of reading the
        // latest toast at once.
        waitForToast("没安装农行掌银，或已安装农行掌银版本不支持");
        // No Intent was started and the server still holds status 1, so none of the five attempts
        // paid.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, status(server, order));
    }

    @Test
    public void abcAppCallbackOpensThePayResultWithoutPayingOnTheServer() {
        // With an answer set, choosing the bank-app row and confirming makes the page be started
        // again with that answer. Only its STT part reaches the result page.
        BankABCCaller.answerPaidForTest("ORDERNO=1&STT=0000");
        CheckoutCounterActivity a = open();
        tap(row(cards(a), 0), R.id.card_ll);
        tap(a, R.id.confirm_tv);
        waitUntil("the bank app's call back", () -> shadowOf(a).peekNextStartedActivity() != null);
        // Running the restarted page is what produces the PaySuccessActivity Intent checked next.
        CheckoutCounterActivity called = startedActivity(CheckoutCounterActivity.class); // as the bank app calls back
        Intent result = startedIntent();
        assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
        OrderOperatReq req = result.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        // Only STT=0000 is kept from ORDERNO=1&STT=0000. This is the same form PaySuccessTest
        // feeds the result page.
        assertEquals("STT=0000", req.getStt());
        // The callback path never asks the server to mark the order paid, so it stays at status 1.
        assertEquals(1, status(server, order));
    }

    @Test
    public void boundCardPaysOnlyWithTheRightSmsCodeOnceTheBankAccepts() {
        // The mobile given here is the card's reserved mobile. The SMS codes for this card are
        // looked up by it below.
        boundCard(server, user, "工商银行", "6222020000000000001", "13911110002");
        CheckoutCounterActivity a = open();
        // Index 1 is the bound card, since index 0 is the bank-app row.
        tap(row(cards(a), 1), R.id.rb_question_item);
        String[] codes = new String[3];
        // There are three rounds: a wrong code, then the right code before the bank approves, then
        // the right code after approval. Only the last round pays.
        for (int round = 0; round < 3; round++) {
            // Each confirm opens a fresh CodeDialog, but the earlier dialog stays the latest until
            // that happens. The wait therefore compares against the dialog seen before this tap.
            final Dialog before = ShadowDialog.getLatestDialog();
            tap(a, R.id.confirm_tv);
            waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof CodeDialog);
            CodeDialog dialog = (CodeDialog) ShadowDialog.getLatestDialog();
            assertEquals("¥ 1398.00", ((TextView) dialog.findViewById(R.id.price_tv)).getText().toString());
            // Every confirm sends a new code to the reserved mobile, and lastSmsCode reads the one
            // just sent.
            codes[round] = server.lastSmsCode("13911110002");
            // Round 0 types a code that surely differs from the one sent: if the server sent
            // 111111 it types 222222, otherwise 111111.
            String code = round == 0 ? (codes[0].equals("111111") ? "222222" : "111111") : codes[round];
            // Approval is granted only in the last round, before the code is typed. Round 1's
            // right code therefore meets a payment the bank has not confirmed.
            if (round == 2) OrderPayApi.approveCardPayment(server, order.uuid);
            ((TextView) dialog.findViewById(R.id.input_code_et)).setText(code);
            dialog.findViewById(R.id.confirm_tv).performClick();
            if (round == 0) waitForToast("验证码错误");
            if (round == 1) waitForToast("银行未确认扣款，订单未支付");
            // After each failing round the order must still be at status 1.
            if (round < 2) assertEquals(1, status(server, order));
        }
        waitUntil("the pay result", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Status 5 and payType 3 are what a completed card payment leaves on the order. payType is
        // read under the state lock because the server wrote it while answering.
        assertEquals(5, status(server, order));
        synchronized (server.state) {
            assertEquals(3, order.payType);
        }
    }

    /**
     * Job 26: the page shows three card rows at most; the card added from it is listed on return in the popup that
     * lists every card (opened before the reload too), which pays with the chosen one and adds a card too.
     */
    @Test
    public void payPopListsEveryCardAndANewCardIsListedOnReturn() {
        // These two cards plus the bank-app row fill the page's three rows exactly.
        boundCard(server, user, "工商银行", "6222020000000000011", "13911110011");
        boundCard(server, user, "建设银行", "6217000000000000012", "13911110012");
        CheckoutCounterActivity a = open();
        assertEquals("the page shows three rows", 3, itemCount(cards(a)));
        tap(a, R.id.add_card_tv); // the popup is built now, with the cards loaded so far
        tap(shadowOf(app()).getLatestPopupWindow().getContentView(), R.id.close_pop_iv);

        // The page's own add-card entry opens AddCardActivity. The binding done there is
        // reproduced directly on the server on the next lines.
        tap(a, R.id.add_new_card_ll);
        assertEquals(AddCardActivity.class.getName(), startedIntent().getComponent().getClassName());
        boundCard(server, user, "中国银行", "6216610000000000013", "13911110013"); // bound there (jobs 30-32)
        // Pausing and resuming makes the page fetch its cards again. The always-true waitUntil
        // lets every pending reply be handled first.
        controller.pause().resume();
        waitUntil(() -> true); // the reloaded cards
        // There are now three bound cards plus the bank-app row, yet the page keeps showing three
        // rows.
        assertEquals("still three rows", 3, itemCount(cards(a)));

        tap(a, R.id.add_card_tv);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView all = pop.getContentView().findViewById(R.id.mRecycleView);
        // The popup lists the bank-app row plus three cards, so the newest card lands at index 3.
        assertEquals("every card, the new one too", 4, itemCount(all));
        assertEquals("中国银行(0013)", bankOf(all, 3));
        tap(row(all, 3), R.id.card_ll);
        tap(a, R.id.confirm_tv);
        // The code goes to the reserved mobile of the card chosen in the popup. This shows the
        // popup's choice is the one paid with.
        waitUntil("the code sent to the chosen card's phone", () -> server.lastSmsCode("13911110013") != null);

        // The popup is still showing, so its own add-card entry can be tapped here.
        tap(pop.getContentView(), R.id.add_new_card_ll);
        assertEquals(AddCardActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    /** A card tapped in the popup or on the page before the pay types have come is chosen, and paid with once they do. */
    @Test
    public void cardTappedBeforeThePayTypesArrive() throws ReflectiveOperationException {
        boundCard(server, user, "工商银行", "6222020000000000021", "13911110021");
        boundCard(server, user, "建设银行", "6217000000000000022", "13911110022");
        // Forces the app's shared Retrofit to be built now, so its OkHttp dispatcher can be
        // reached before the page sends anything.
        ApiRequest.create(CommodifyService.class); // makes the app's client now, to drop what follows the cards
        Field retrofit = ApiRequest.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // Reads the private static retrofit field by reflection. The cast assumes its call factory
        // is an OkHttpClient.
        Dispatcher d = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        // The callback runs the first time the dispatcher goes idle, which is after the card
        // requests are answered. It sets the server offline so the pay-type request fails, then
        // removes itself so it runs only once.
        d.setIdleCallback(() -> {
            server.offline = true;
            d.setIdleCallback(null);
        });
        CheckoutCounterActivity a;
        try {
            JumpUtil.jumpToPayPage(app(), "1398.00", order.uuid);
            a = startedActivity(CheckoutCounterActivity.class);
            // The failed pay-type request shows the network-failure toast.
            waitForToast("网络连接失败，请检查网络后重试");
            // itemCount gives -1 here, which the message reads as no pay types.
            assertEquals("no pay types", -1, itemCount(a.findViewById(R.id.pay_rv)));
            tap(a, R.id.add_card_tv);
            // A card chosen in the popup also checks the matching radio button on the page.
            tap(row(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecycleView), 0), R.id.card_ll);
            assertTrue(((RadioButton) row(cards(a), 0).findViewById(R.id.rb_question_item)).isChecked());
            // A different card is then chosen on the page itself. This is the choice expected to
            // survive.
            tap(row(cards(a), 1), R.id.card_ll);
        } finally {
            // Reset in finally, so a failing assertion above cannot leave the server offline for
            // the steps below.
            server.offline = false;
        }
        // mPresenter is private to BaseMvpActivity. It is reached by reflection to ask for the pay
        // types again with the signed-in user's id.
        Field presenter = BaseMvpActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        UserReq req = new UserReq();
        req.setUserId(user.uuid);
        ((CheckoutCounterPresent) presenter.get(a)).payTypeList(req); // the pay types come late
        waitUntil("the pay types", () -> itemCount(a.findViewById(R.id.pay_rv)) == 3);
        // Once the pay types have come, the card tapped last (ending 0022) sits at index 2 and is
        // still checked.
        assertEquals("建设银行(0022)", bankOf(cards(a), 2));
        assertTrue(((RadioButton) row(cards(a), 2).findViewById(R.id.rb_question_item)).isChecked());
        tap(a, R.id.confirm_tv);
        waitUntil("the code sent to the chosen card's phone", () -> server.lastSmsCode("13911110022") != null);
        // No code went to the first card's phone, so only the last choice was paid with.
        assertNull(server.lastSmsCode("13911110021"));
    }

    @Test
    public void leaveDialogAndOrderCentre() {
        CheckoutCounterActivity a = open();
        // The back key does not leave at once; it shows the leave dialog.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确认要离开收银台？", ((TextView) leave.findViewById(com.shop.base.R.id.common_dialog_title)).getText().toString());
        // Here the positive button keeps the user on the page: the dialog closes and the activity
        // does not finish.
        leave.findViewById(com.shop.base.R.id.common_dialog_positive).performClick();
        assertFalse(leave.isShowing());
        assertFalse(a.isFinishing());

        tap(a, R.id.mIvLeft);
        // The negative button is the one that leaves.
        ShadowDialog.getLatestDialog().findViewById(com.shop.base.R.id.common_dialog_negtive).performClick();
        assertTrue(a.isFinishing());

        CheckoutCounterActivity b = open();
        // mTvRight leads to the order list and closes the checkout.
        tap(b, R.id.mTvRight);
        assertEquals("com.shop.user.ui.orderpage.OrderListActivity", startedIntent().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
