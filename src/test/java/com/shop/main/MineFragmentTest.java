/*
 * Seeds the server state for a freshly signed-in account. It then opens the mine tab and checks
 * the name, the counters and the screen each entry starts. The seeding holds the state's monitor,
 * the same lock that TestShop.signIn takes.
 */
package com.shop.main;

import android.content.Intent;
import android.view.View;

import com.shop.main.ui.mainpage.MainActivity;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Jobs 22-23: the mine tab's name and counters from the server, and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineShowsTheCountersAndOpensTheUserPages() {
        State state = TestShop.server().state;
        State.Account me = TestShop.signIn();
        // One collection, two viewed goods and one order are added before launch, so the first
        // load of the mine tab already sees them.
        synchronized (state) {
            State.Collection k = new State.Collection();
            k.uuid = state.id("K");
            k.userId = me.uuid;
            k.goodId = "G01-1";
            k.goodsId = "G01";
            state.collections.add(k);
            me.viewed.add("G02");
            me.viewed.add("G03");
            State.Order o = new State.Order();
            o.uuid = state.id("O");
            o.userId = me.uuid;
            o.status = 1; // to pay
            state.orders.add(o);
        }
        MainActivity main = MainUi.launch().get();
        // Index 3 is the fourth bottom tab, the mine tab.
        MainUi.tapTab(main, 3);
        // Waits for the history counter, which is 2 from the two viewed goods, and with it for
        // every reply to arrive.
        TestShop.waitUntil("counters", () -> "2".equals(Screen.textOf(main, R.id.history_num_tv)));
        assertEquals(me.nickName, Screen.textOf(main, R.id.user_name));
        assertEquals("1", Screen.textOf(main, R.id.collect_num_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.dfk_count_tv).getVisibility());
        assertEquals("1", Screen.textOf(main, R.id.dfk_count_tv));
        // No seeded order counts toward this counter, so it stays gone.
        assertEquals(View.GONE, main.findViewById(R.id.dpj_count_tv).getVisibility());

        int[] taps = {R.id.setting_iv, R.id.mTvMyOrder, R.id.wite_pay_cl, R.id.wite_receipt_cl, R.id.my_address_tv,
                R.id.collect_ll, R.id.refund_cl, R.id.evaluation_tv};
        String[] pages = {"settingpage.SettingActivity", "orderpage.OrderListActivity", "orderpage.OrderListActivity",
                "orderpage.OrderListActivity", "addresspage.AddressActivity", "collectpage.CollectActivity",
                "refundpage.RefundActivity", "evaluationpage.EvaluationActivity"};
        // Expected order_tab extras for entries 1 to 3. Entry 0 opens settings and carries no tab.
        int[] orderTabs = {-1, 0, 1, 2};
        for (int i = 0; i < taps.length; i++) {
            // Lets the click debounce reopen between taps, so each click goes through.
            Screen.frames();
            main.findViewById(taps[i]).performClick();
            // startedIntent removes the start it returns. Each tap must therefore start exactly
            // one screen for the expected pages to line up.
            Intent next = Screen.startedIntent();
            assertEquals("com.shop.user.ui." + pages[i], next.getComponent().getClassName());
            // Only the three order-list entries pass order_tab. -1 is the fallback when the extra
            // is missing.
            if (i > 0 && i < 4) assertEquals(orderTabs[i], next.getIntExtra("order_tab", -1));
        }
    }
}
