/*
 * Robolectric tests that drive card binding through AddCardActivity, then CardInfoActivity, then
 * SmsActivity by typing into fields and tapping. They check toasts, the activities each step
 * starts and the bank cards the test server stores. setUp gets the server and a signed-in account
 * before every test. openAddCard and holder walk the shared first step, and cards() reads the
 * server's result under the same lock the server state is guarded by.
 */
package com.example.pay;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.example.pay.ui.addcardpage.AddCardActivity;
import com.example.pay.ui.cardinfopage.CardInfoActivity;
import com.example.pay.ui.smspage.SmsActivity;
import com.shop.base.util.IntentUtil;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.shop.testsupport.Screen.*;
import static com.shop.testsupport.TestShop.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30-32: binding a bank card in three steps (holder, bank data, SMS code), with the checks each step makes. */
@RunWith(RobolectricTestRunner.class)
public class BindCardTest {
    /**
     * Set fresh in setUp for each test; cards() filters the server's cards by this account.
     */
    private ShopServer server;
    private State.Account user;

    @Before
    public void setUp() {
        server = TestShop.server();
        user = TestShop.signIn();
    }

    /**
     * Opens the first step as the app does, through IntentUtil, and fails early if the title is
     * not the add-card one.
     */
    private AddCardActivity openAddCard() {
        IntentUtil.get().goActivity(app(), AddCardActivity.class);
        AddCardActivity add = startedActivity(AddCardActivity.class);
        assertEquals("添加银行卡", textOf(add, R.id.mTvTitle));
        return add;
    }

    /** Step 1 with valid holder data: returns the card-info step it opens. */
    private CardInfoActivity holder(AddCardActivity add, String cardNo) {
        type(add, R.id.name_tv, "张三");
        type(add, R.id.card_num_et, cardNo);
        type(add, R.id.id_card_et, "11010519491231002X");
        tap(add, R.id.next_tv);
        // The next step opens only after the card-number check is answered, so the test polls for
        // the started activity instead of reading it at once.
        waitUntil("the card-info step", () -> shadowOf(add).peekNextStartedActivity() != null);
        return startedActivity(CardInfoActivity.class);
    }

    /**
     * Locks server.state so the count does not race with the server writing a new card; only rows
     * whose userId matches the signed-in account are counted.
     */
    private int cards() {
        synchronized (server.state) {
            int n = 0;
            for (State.BankCard b : server.state.bankCards) if (b.userId.equals(user.uuid)) n++;
            return n;
        }
    }

    @Test
    public void debitCardIsBoundAfterTheRightSmsCodeAndTheThreeStepsClose() {
        AddCardActivity add = openAddCard();
        tap(add, R.id.next_tv);
        waitUntil(() -> true); // lets any reply arrive first
        assertNull("empty fields go nowhere", shadowOf(add).peekNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        type(add, R.id.name_tv, "张三");
        type(add, R.id.card_num_et, "6222021234");
        // A 10-character ID number is rejected on the screen itself, so its toast can be read
        // right after the tap without waiting.
        type(add, R.id.id_card_et, "1101051949");
        tap(add, R.id.next_tv);
        assertEquals("请输入有效身份证！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.id_card_et, "11010519491231002X");
        // With a valid ID the short card number passes the local checks but is refused after a
        // reply, hence waitForToast.
        tap(add, R.id.next_tv);
        waitForToast("请输入正确的银行卡号");

        // A full-length debit number; the lookup below turns it into the bank and card type shown
        // in back_info_tv.
        CardInfoActivity info = holder(add, "6222020000000000001");
        waitUntil("the bank lookup", () -> textOf(info, R.id.back_info_tv).length() > 0);
        assertEquals("工商银行 储蓄卡", textOf(info, R.id.back_info_tv));
        assertEquals("6222020000000000001", textOf(info, R.id.card_num_tv));
        // A 7-digit phone number is refused locally before anything is sent.
        type(info, R.id.card_phone_et, "1391111");
        tap(info, R.id.agree_tv);
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.card_phone_et, "13911112222");
        tap(info, R.id.agree_tv);
        waitUntil("the SMS step", () -> shadowOf(info).peekNextStartedActivity() != null);
        SmsActivity sms = startedActivity(SmsActivity.class);
        assertTrue(textOf(sms, R.id.input_sms_tip_tv).contains("13911112222"));

        // Reads the code the server issued for this phone, so the test can enter a code that is
        // certainly wrong: 111111 unless the real one is 111111, then 222222.
        String code = server.lastSmsCode("13911112222");
        type(sms, R.id.yzm_et, code.equals("111111") ? "222222" : "111111");
        tap(sms, R.id.yzxx_tv);
        waitForToast("验证码错误");
        // A wrong code stores no card and leaves the SMS step open for another try.
        assertEquals(0, cards());
        assertFalse(sms.isFinishing());

        type(sms, R.id.yzm_et, code);
        tap(sms, R.id.yzxx_tv);
        waitUntil("the binding", () -> sms.isFinishing());
        // A successful binding finishes all three screens, not only the SMS one.
        assertTrue(add.isFinishing() && info.isFinishing());
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards());
        synchronized (server.state) {
            // The newest card is the last in the list, and its bank name is the one the lookup
            // showed.
            assertEquals("工商银行", server.state.bankCards.get(server.state.bankCards.size() - 1).bankName);
            assertEquals("张三", user.userName);
        }
    }

    @Test
    public void creditCardNeedsExpiryAndCvvBeforeTheSmsStep() {
        // A credit-card number makes the card-info step show the expiry and CVV block.
        CardInfoActivity info = holder(openAddCard(), "4367420000000000002");
        waitUntil("the bank lookup", () -> textOf(info, R.id.back_info_tv).length() > 0);
        assertEquals("建设银行 信用卡", textOf(info, R.id.back_info_tv));
        assertEquals(View.VISIBLE, info.findViewById(R.id.credit_card_ll).getVisibility());

        type(info, R.id.card_phone_et, "13922223333");
        tap(info, R.id.agree_tv);
        waitUntil(() -> true); // lets any reply arrive first
        // Without expiry and CVV the phone number alone starts no SMS step.
        assertNull("no expiry or CVV: nothing is sent", shadowOf(info).peekNextStartedActivity());

        tap(info, R.id.card_date_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Walks the picker's view tree: the first child of its content view is a bar whose first
        // child holds the buttons, and index 2 is the confirm button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick(); // "确定": January of this year
        // The chosen date is shown month first, so January gives the "01/" prefix.
        assertTrue(textOf(info, R.id.card_date_tv).startsWith("01/"));
        type(info, R.id.card_cvv_et, "123");
        tap(info, R.id.agree_tv);
        waitUntil("the SMS step", () -> shadowOf(info).peekNextStartedActivity() != null);
        // Checks the started intent rather than building the SMS activity, since only the hand-off
        // matters here.
        assertEquals(SmsActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertEquals("验证码已发送至13922223333", ShadowToast.getTextOfLatestToast());
    }
}
