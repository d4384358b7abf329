/*
 * Signs a user in before each test and builds orders directly in the test server's state. It also
 * supplies steps that find views by their visible text, tap them, pick the visible tab page and
 * confirm dialogs. The server's state is also touched by the server's own threads, so every read
 * or write of it here happens under synchronized (server.state). order creates an unpaid order
 * directly and then moves it on through UserBApi calls, so higher statuses include whatever paying
 * and shipping do on the server.
 */
package com.shop.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.server.UserBApi;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * Shared steps of the order, refund and review tests: a signed-in user with orders made on the server state, and
 * views found (and tapped) by the text the user sees.
 */
public abstract class OrderTestBase {
    /**
     * Set before each test by signedIn; subclasses use it to reach the server's state.
     */
    protected ShopServer server;
    protected State.Account me;

    @Before
    public void signedIn() {
        server = TestShop.server();
        me = TestShop.signIn();
    }

    /** An unpaid order of n SKUs from the middle of the catalog (the product tests read the first goods), one piece each, then moved on to the status wanted. */
    protected State.Order order(int status, int n) {
        State.Order o = new State.Order();
        synchronized (server.state) {
            // The SKUs are copied into a list so that they can be picked by index, in the order
            // the map yields its values.
            List<State.Sku> skus = new ArrayList<>(server.state.skus.values());
            o.uuid = server.state.id("O");
            o.orderNo = "NO" + o.uuid;
            o.userId = me.uuid;
            o.status = 1;
            o.consignee = "张三";
            o.contact = "13900000000";
            o.area = "广东省深圳市南山区";
            o.address = "科技园1号";
            o.createdTime = State.now();
            o.totalPrice = BigDecimal.ZERO;
            for (int k = 0; k < n; k++) {
                // Picks SKUs at indices 40, 43, 46 and so on, so no item repeats; for n=2 the
                // picks are 40 and 43. The catalog must hold more than 40 + 3(n-1) SKUs, or get
                // throws.
                State.Sku s = skus.get(40 + k * 3);
                State.OrderItem i = new State.OrderItem();
                i.uuid = server.state.id("I");
                i.orderId = o.uuid;
                i.goodId = s.uuid;
                i.goodsId = s.goodsId;
                i.goodName = server.state.goods.get(s.goodsId).goodName;
                i.goodAttrValue = s.attrsValue;
                i.skuUrl = s.skuUrl;
                i.goodNum = 1;
                i.totalPrice = s.price;
                i.status = 1;
                o.items.add(i);
                // Each item has goodNum 1, so the order total is the plain sum of SKU prices; for
                // n=2 it is price(40) + price(43).
                o.totalPrice = o.totalPrice.add(s.price);
            }
            o.origTotalPrice = o.totalPrice;
            server.state.orders.add(o);
        }
        // The status is reached in steps: 5 or more pays the order, 7 or more also ships it, and 9
        // is then written directly. Values between these steps are left at whatever the calls
        // produce.
        if (status >= 5) UserBApi.pay(server, o.uuid, 1);
        // The express number is "SF" plus the uuid, and the three trace texts given here are the
        // ones trackShipment counts.
        if (status >= 7) UserBApi.ship(server, o.uuid, "顺丰速运", "SF" + o.uuid, "已签收", "派送中", "已揽收");
        if (status == 9) {
            synchronized (server.state) {
                // Completion makes no server call; the order and every item are set to 9 directly
                // under the lock.
                o.status = 9;
                for (State.OrderItem i : o.items) i.status = 9;
            }
        }
        return o;
    }

    /** The visible view showing exactly this text (trimmed), after waiting for it to appear. */
    protected static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    protected static TextView text(View root, String text) {
        // Waits until the text appears, then looks it up again to return the view. The wait's
        // description names the text being sought.
        TestShop.waitUntil("\"" + text + "\" shown", () -> Screen.viewWithText(root, text) != null);
        return Screen.viewWithText(root, text);
    }

    protected static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    protected static void click(View root, String text) {
        text(root, text).performClick();
        TestShop.waitUntil(() -> true);
    }

    /** Taps the list row that shows this text. */
    protected static void clickRow(View root, String text) {
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        TestShop.waitUntil(() -> true);
    }

    /** The page of a tabbed screen the user sees (the fragment told it is visible). */
    protected static View page(FragmentActivity a) {
        TestShop.waitUntil(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Takes the first fragment whose user-visible hint is set and which has a view, so
            // when several tabs are attached only the one shown is returned.
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no visible page");
    }

    /** Presses the positive button of the confirmation dialog now showing. */
    protected static void confirmDialog() {
        // Takes the AlertDialog Robolectric recorded most recently, so it must be called right
        // after the tap that opened the dialog.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected int status(State.Order o) {
        // Read under the lock because the server changes the status on its own threads.
        synchronized (server.state) {
            return o.status;
        }
    }
}
