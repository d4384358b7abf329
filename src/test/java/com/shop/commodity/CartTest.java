/*
 * Robolectric tests of the cart screen against the TestShop server. inCart writes cart rows
 * straight into the server state, cart() opens the screen through IntentUtil and waits for the
 * expected row count, and serverNum reads a row's quantity back. Each test signs in its own
 * account, seeds its rows, then checks totals, quantity edits, manage-mode deletion, the
 * settlement intent and navigation. Every read or write of s.state holds its lock because the
 * server changes the same state while answering the screen.
 */
package com.shop.commodity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.IntentUtil;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.cartpage.CartActivity;
import com.shop.server.GoodApi;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-16: the cart screen, opened as the product page opens it. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * One server handle per test instance; the accounts differ because every test signs in anew.
     */
    private final ShopServer s = TestShop.server();

    /** Puts n of a SKU in the user's cart on the server (as an earlier add-to-cart would have). */
    private void inCart(State.Account a, String sku, int n) {
        synchronized (s.state) {
            // The SKU supplies the attribute text, and its goodsId leads to the goods whose name
            // the row shows.
            State.Sku k = s.state.sku(sku);
            State.CartRow r = new State.CartRow();
            // state.id("R") gives each seeded row its own id, so two rows of one SKU stay
            // separate.
            r.uuid = s.state.id("R");
            r.userId = a.uuid;
            r.goodId = sku;
            r.goodNum = n;
            r.goodName = s.state.goods.get(k.goodsId).goodName;
            r.goodAttrValue = k.attrsValue;
            s.state.carts.add(r);
        }
    }

    private int serverNum(State.Account a, String sku) {
        synchronized (s.state) {
            State.CartRow r = GoodApi.cartRow(s.state, a.uuid, sku);
            // A missing row reads as 0, which lets the tests wait for a deletion by waiting for 0.
            return r == null ? 0 : r.goodNum;
        }
    }

    private CartActivity cart(int rows) {
        IntentUtil.get().goActivity(app(), CartActivity.class);
        CartActivity c = startedActivity(CartActivity.class);
        RecyclerView rv = c.findViewById(R.id.cart_rv);
        // The list fills after a server reply, so the test polls the item count before touching
        // rows.
        TestShop.waitUntil("cart rows", () -> itemCount(rv) == rows);
        // Runs pending frames so the rows are laid out and row(c, i) can find their views.
        frames();
        return c;
    }

    private static View row(CartActivity c, int i) {
        return Screen.row(c.findViewById(R.id.cart_rv), i);
    }

    @Test
    public void listsTheCartWithPaging() {
        State.Account me = TestShop.signIn();
        // Seeds 12 rows, G08-1 to G10-4; the first page shows 10 of them and the newest, G10-4,
        // comes first.
        for (int i = 1; i <= 4; i++) for (String g : new String[]{"G08", "G09", "G10"}) inCart(me, g + "-" + i, 1);
        CartActivity c = cart(10);
        assertEquals("购物车", textOf(c, R.id.mTvTitle));
        assertEquals("管理", textOf(c, R.id.mTvRight));
        View first = row(c, 0); // newest first
        assertEquals("商务衬衫", textOf(first, R.id.goods_title));
        assertEquals("浅蓝,41", textOf(first, R.id.goods_attr));
        assertEquals("¥169.00", textOf(first, R.id.goods_price));
        assertEquals("1", textOf(first, R.id.mTvNumber));
        // Nothing is checked yet, so the total is zero and the settle button shows no count.
        assertEquals("¥0.00", textOf(c, R.id.total_price_tv));
        assertEquals("结算", textOf(c, R.id.settle_accounts_tv));
        assertEquals(View.GONE, c.findViewById(R.id.cart_empty_ll).getVisibility());

        RecyclerView rv = c.findViewById(R.id.cart_rv);
        // A load-more that fails while offline must not lose the page; the next pull asks for it
        // again and brings the count to 12.
        whileOffline(() -> pullUpToLoadMore(rv));
        pullUpToLoadMore(rv); // the failed page is asked for again
        TestShop.waitUntil("page 2", () -> rv.getAdapter().getItemCount() == 12);
        // a delete after paging reloads the list from page 1
        tap(viewWithText(row(c, 0), "删除")); // the row's swipe menu
        // Deleting G10-4 leaves 11 rows on the server and the reload shows the first 10.
        TestShop.waitUntil("reloaded page 1", () -> rv.getAdapter().getItemCount() == 10 && serverNum(me, "G10-4") == 0);
    }

    @Test
    public void checkRowsAndSelectAllTotal() {
        State.Account me = TestShop.signIn();
        inCart(me, "G08-1", 2); // 79
        inCart(me, "G08-2", 1); // 89
        CartActivity c = cart(2);
        // Rows are newest first, so row 1 is G08-1: 2 × 79 = 158, and the settle count is the
        // quantity 2, not the row count.
        tap(row(c, 1), R.id.checkbox);
        assertEquals("¥158.00", textOf(c, R.id.total_price_tv));
        assertEquals("结算(2)", textOf(c, R.id.settle_accounts_tv));
        assertEquals(false, ((CheckBox) c.findViewById(R.id.all_cb)).isChecked());
        // Checking the last row ticks select-all by itself; 158 + 89 = 247.
        tap(row(c, 0), R.id.checkbox);
        assertEquals(true, ((CheckBox) c.findViewById(R.id.all_cb)).isChecked());
        assertEquals("¥247.00", textOf(c, R.id.total_price_tv));
        // Select-all toggles every row: off gives ¥0.00, on again gives a count of 2 + 1 = 3 and
        // ticks the row boxes.
        tap(c, R.id.all_cb);
        assertEquals("¥0.00", textOf(c, R.id.total_price_tv));
        tap(c, R.id.all_cb);
        assertEquals("结算(3)", textOf(c, R.id.settle_accounts_tv));
        assertEquals(true, ((CheckBox) row(c, 0).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void changeQuantityAtLeastOne() {
        State.Account me = TestShop.signIn();
        inCart(me, "G08-1", 1);
        CartActivity c = cart(1);
        // At quantity 1 the decrease is refused with a toast and nothing is sent to the server.
        tap(row(c, 0), R.id.mIvNumDecrease);
        assertEquals("最少购买1件哦", toastText());
        assertEquals(1, serverNum(me, "G08-1"));

        // An increase goes to the server, and the screen shows 2 only after the reply.
        tap(row(c, 0), R.id.mIvNumIncrease);
        TestShop.waitUntil("2 on screen", () -> textOf(row(c, 0), R.id.mTvNumber).equals("2"));
        assertEquals(2, serverNum(me, "G08-1"));

        // Typed quantities are sent on the keyboard's done action, not on each keystroke.
        EditText n = row(c, 0).findViewById(R.id.mTvNumber);
        n.setText("5");
        n.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestShop.waitUntil("5 on server", () -> serverNum(me, "G08-1") == 5);
        // The row is looked up again because the list may have rebound its views after the last
        // update.
        n = row(c, 0).findViewById(R.id.mTvNumber);
        // A typed 0 is not kept: server and screen both end at 1.
        n.setText("0");
        n.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestShop.waitUntil("back to 1", () -> serverNum(me, "G08-1") == 1 && textOf(row(c, 0), R.id.mTvNumber).equals("1"));
    }

    @Test
    public void deleteInManageModeAfterConfirm() {
        State.Account me = TestShop.signIn();
        inCart(me, "G08-1", 1);
        inCart(me, "G09-1", 1);
        CartActivity c = cart(2);
        // Manage mode renames the right button to 完成 and swaps the settle button for delete.
        tap(c, R.id.mTvRight);
        assertEquals("完成", textOf(c, R.id.mTvRight));
        assertEquals(View.VISIBLE, c.findViewById(R.id.delete_tv).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.settle_accounts_tv).getVisibility());
        // With nothing checked, delete only shows a toast and opens no confirmation dialog.
        tap(c, R.id.delete_tv);
        assertEquals("您还没有选择宝贝哦", toastText());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Row 0 is the newer G09-1, so only it is deleted and G08-1 keeps its quantity.
        tap(row(c, 0), R.id.checkbox); // G09-1
        tap(c, R.id.delete_tv);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitUntil("deleted", () -> serverNum(me, "G09-1") == 0
                && ((RecyclerView) c.findViewById(R.id.cart_rv)).getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toastText());
        assertEquals(1, serverNum(me, "G08-1"));
        // Leaving manage mode brings the settle button back.
        tap(c, R.id.mTvRight);
        assertEquals(View.VISIBLE, c.findViewById(R.id.settle_accounts_tv).getVisibility());
    }

    @Test
    public void settleCheckedRowsOpensTheOrder() {
        State.Account me = TestShop.signIn();
        inCart(me, "G08-1", 2);
        inCart(me, "G17-3", 1);
        inCart(me, "G09-2", 1);
        // Newest first, the rows are G09-2, G17-3 and G08-1; rows 0 and 2 pick G09-2 and G08-1.
        CartActivity c = cart(3);
        tap(c, R.id.settle_accounts_tv);
        assertEquals("您还没有选择宝贝哦", toastText());
        // Nothing checked means no order screen is started, only the toast.
        assertNull(shadowOf(app()).getNextStartedActivity());

        tap(row(c, 0), R.id.checkbox);
        tap(row(c, 2), R.id.checkbox);
        tap(c, R.id.settle_accounts_tv);
        Intent order = startedIntent();
        assertEquals("com.shop.commodity.ui.orderpage.OrderActivity", order.getComponent().getClassName());
        OrderReq req = order.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        // The request joins the checked rows in screen order: ids "G09-2,G08-1", quantities "1,2",
        // and each SKU's attribute text in turn.
        assertEquals("G09-2,G08-1", req.getGoodIds());
        assertEquals("1,2", req.getGoodNums());
        assertEquals("卡其,XL,白色,M", req.getAttrValues());
        // fromType 1 marks an order from the cart; buy-now on the product page sends 0.
        assertEquals(1, req.getFromType());
        assertEquals(me.uuid, req.getUserId());
    }

    @Test
    public void openAProductGoShoppingAndBack() {
        State.Account me = TestShop.signIn();
        // An empty cart shows the empty view, whose button opens the main screen at tab position
        // 0.
        CartActivity empty = cart(0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.cart_empty_ll).getVisibility());
        tap(empty, R.id.go_buy_tv);
        Intent home = startedIntent();
        assertEquals("com.shop.main.ui.mainpage.MainActivity", home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
        tap(empty, R.id.mIvLeft);
        assertTrue(empty.isFinishing());

        inCart(me, "G17-3", 1);
        CartActivity c = cart(1);
        ((android.view.ViewGroup) row(c, 0)).getChildAt(0).performClick(); // the row inside its swipe menu
        // A cart row opens the product page with the row's SKU id as commodity_uuid.
        Intent product = startedIntent();
        assertEquals("com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity", product.getComponent().getClassName());
        assertEquals("G17-3", product.getStringExtra("commodity_uuid"));
    }
}
