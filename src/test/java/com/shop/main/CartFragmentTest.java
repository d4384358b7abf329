/*
 * Drives the cart tab of a signed-in user against the test server's shared State. Before each
 * test, two cart rows are seeded under the State lock, the main activity is launched on tab 2, and
 * the test waits until both rows are listed. Each test then acts on the cart RecyclerView and
 * checks both the screen and this user's rows on the server, read through mine(). The tests cover
 * totals that follow the checks, quantities kept by the server, deletes by swipe and in edit mode,
 * the page reload after a delete, and settling the checked rows into an order.
 */
package com.shop.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.IntentUtil;
import com.shop.commodity.request.OrderReq;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 16-21: the cart tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private MainActivity main;
    private State state;
    private State.Account me;
    /**
     * The cart list, indexed by adapter position. The newest row is at position 0, so screen order
     * is the reverse of the order in state.carts.
     */
    private RecyclerView rv;

    @Before
    public void openCart() {
        state = TestShop.server().state;
        me = TestShop.signIn();
        // Seeding takes the same lock that mine() takes, so no row is appended while another
        // thread is reading the list.
        synchronized (state) {
            put("G01-1", 2, 1); // shown second: the newest row comes first
            // The G08-1 row has quantity 1 and is unchecked. Because it is added last, it becomes
            // row 0 on screen.
            put("G08-1", 1, 0);
        }
        // The activity is launched only after seeding, so the first cart load already sees both
        // rows.
        main = MainUi.launch().get();
        MainUi.tapTab(main, 2);
        rv = main.findViewById(R.id.cart_rv);
        // The adapter stays null until the first load, so it is checked before its count is read.
        TestShop.waitUntil("cart rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        Screen.frames();
    }

    /**
     * Builds a row owned by the signed-in user and appends it to state.carts. The goods name is
     * looked up through the SKU's goodsId, so it matches the goods table. A check value of 1 marks
     * the row checked and 0 unchecked. Callers must hold the state lock.
     */
    private void put(String sku, int num, int check) {
        State.CartRow r = new State.CartRow();
        r.uuid = state.id("R");
        r.userId = me.uuid;
        r.goodId = sku;
        r.goodName = state.goods.get(state.sku(sku).goodsId).goodName;
        r.goodNum = num;
        r.isCheck = check;
        state.carts.add(r);
    }

    /**
     * Returns a copy of this user's rows in insertion order. Index 0 is therefore G01-1 and index
     * 1 is G08-1, the opposite of the screen order.
     */
    private List<State.CartRow> mine() {
        List<State.CartRow> l = new ArrayList<>();
        synchronized (state) {
            for (State.CartRow r : state.carts) if (r.userId.equals(me.uuid)) l.add(r);
        }
        return l;
    }

    private View row(int i, int id) {
        return Screen.row(rv, i).findViewById(id);
    }

    /**
     * Builds the expected price text for n units. For example, a price of 12.5 times 2 gives 25.0,
     * which setScale(2) turns into ¥25.00. Because setScale(2) is called without a rounding mode,
     * it throws if the product has more than two decimals.
     */
    private String money(String sku, int n) {
        return "¥" + state.sku(sku).price.multiply(BigDecimal.valueOf(n)).setScale(2).toPlainString();
    }

    @Test
    public void cartShowsTheRowsAndTheTotalFollowsTheChecks() {
        assertEquals(state.goods.get("G08").goodName, MainUi.rowText(rv, 0, R.id.goods_title));
        // Only G01-1 is checked, so the total is its price times 2. The settle label shows 2,
        // which is that row's quantity and not the number of checked rows.
        assertEquals(money("G01-1", 2), Screen.textOf(main, R.id.total_price_tv));
        assertEquals("结算(2)", Screen.textOf(main, R.id.settle_accounts_tv));
        // Checking the G08 row leaves every row checked. The total becomes 2 × G01-1 + 1 × G08-1,
        // and the all box turns on by itself.
        row(0, R.id.checkbox).performClick();
        assertEquals("¥" + state.sku("G01-1").price.multiply(BigDecimal.valueOf(2)).add(state.sku("G08-1").price).setScale(2),
                Screen.textOf(main, R.id.total_price_tv));
        assertTrue(((android.widget.CheckBox) main.findViewById(R.id.all_cb)).isChecked());
        // Clicking the all box while it is on unchecks every row. The total drops to ¥0.00 and the
        // settle label loses its count.
        main.findViewById(R.id.all_cb).performClick();
        assertEquals("¥0.00", Screen.textOf(main, R.id.total_price_tv));
        assertEquals("结算", Screen.textOf(main, R.id.settle_accounts_tv));
    }

    @Test
    public void quantityIsWhatTheServerKeeps() {
        // Row 1 on screen is G01-1 at quantity 2, and mine().get(0) is the same row on the server.
        row(1, R.id.mIvNumIncrease).performClick();
        TestShop.waitUntil("3 on the row", () -> "3".equals(((TextView) row(1, R.id.mTvNumber)).getText().toString()));
        assertEquals(3, mine().get(0).goodNum);
        assertEquals(money("G01-1", 3), Screen.textOf(main, R.id.total_price_tv));
        // Typing a quantity only takes effect after the Done editor action, so the test waits for
        // the server's row to hold 5.
        TextView typed = (TextView) row(1, R.id.mTvNumber);
        typed.setText("5");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestShop.waitUntil("5 kept", () -> mine().get(0).goodNum == 5);
        // Row 0 is G08-1, already at the minimum of 1. Decreasing it shows a toast, and the server
        // still keeps 1 for it (mine().get(1)).
        row(0, R.id.mIvNumDecrease).performClick();
        assertEquals("最少购买1件哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine().get(1).goodNum);
    }

    @Test
    public void swipedRowAndCheckedRowsAreDeleted() {
        ViewGroup swiped = (ViewGroup) Screen.row(rv, 0);
        // Dragging left by half the row width opens the swipe menu. Child 1 of the swiped row is
        // the menu button that deletes it, while child 0 is the row content.
        Screen.drag(swiped, -swiped.getWidth() / 2f, 0); // the swipe shows the menu, then its button:
        swiped.getChildAt(1).performClick();
        TestShop.waitUntil("one row left", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("G01-1", mine().get(0).goodId);

        // mTvRight toggles edit mode: its text changes and the delete button becomes visible.
        main.findViewById(R.id.mTvRight).performClick();
        assertEquals("完成", Screen.textOf(main, R.id.mTvRight));
        assertEquals(View.VISIBLE, main.findViewById(R.id.delete_tv).getVisibility());
        Screen.frames();
        // In edit mode, delete asks for confirmation first. The positive button removes the
        // checked rows, here the one G01-1 row, which empties the cart.
        main.findViewById(R.id.delete_tv).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitUntil("empty cart view", () -> main.findViewById(R.id.cart_empty_ll).getVisibility() == View.VISIBLE);
        assertTrue(mine().isEmpty());
        // From the empty view, the button opens MainActivity with a position extra of 0.
        main.findViewById(R.id.go_buy_tv).performClick();
        Intent home = Screen.startedIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
    }

    @Test
    public void aDeleteAfterALoadMoreReloadsTheFirstPage() {
        synchronized (state) {
            for (int i = 0; i < 50; i++) put("G08-1", 1, 0); // 52 rows: two pages of 50
        }
        // Switching away and back reloads the cart, so the 52 rows are fetched page by page.
        MainUi.tapTab(main, 0);
        MainUi.tapTab(main, 2);
        TestShop.waitUntil("first page", () -> rv.getAdapter().getItemCount() == 50);
        Screen.pullUpToLoadMore(rv);
        TestShop.waitUntil("second page", () -> rv.getAdapter().getItemCount() == 52);
        ViewGroup swiped = (ViewGroup) Screen.row(rv, 0);
        Screen.drag(swiped, -swiped.getWidth() / 2f, 0);
        swiped.getChildAt(1).performClick();
        // After a delete on a list holding two pages, the list reloads only the first page (50
        // rows) instead of keeping 51. The server does hold 51.
        TestShop.waitUntil("the first page again", () -> rv.getAdapter().getItemCount() == 50);
        assertEquals(51, mine().size());
    }

    @Test
    public void settleOpensTheOrderOfTheCheckedRows() {
        // Clicking the all box twice checks and then unchecks every row, so settle finds nothing
        // checked and shows the choose-none toast.
        main.findViewById(R.id.all_cb).performClick();
        Screen.frames();
        main.findViewById(R.id.all_cb).performClick();
        Screen.frames();
        main.findViewById(R.id.settle_accounts_tv).performClick();
        assertEquals(main.getString(R.string.choose_none_goods), ShadowToast.getTextOfLatestToast());
        // Checking row 1 (G01-1) alone makes the order request carry only that SKU.
        row(1, R.id.checkbox).performClick();
        Screen.frames();
        main.findViewById(R.id.settle_accounts_tv).performClick();
        Intent order = Screen.startedIntent();
        assertEquals("com.shop.commodity.ui.orderpage.OrderActivity", order.getComponent().getClassName());
        OrderReq req = order.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        assertEquals("G01-1", req.getGoodIds());
        ((ViewGroup) Screen.row(rv, 0)).getChildAt(0).performClick();
        // Tapping the content child of row 0 opens the detail page of G08-1.
        assertEquals("G08-1", Screen.startedIntent().getStringExtra("commodity_uuid"));
    }
}
