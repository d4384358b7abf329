/*
 * Drives the after-sale screens. Orders are built through OrderTestBase.order, and refunds are
 * filed straight into the server state with refund. The tests then open the order list or the
 * refund records and check both the screens and the state the server keeps. An item's status, the
 * order's canRefund flag and the refund's status change together, so assertions on them are read
 * under synchronized (server.state). The apply test also hands a picked picture back through the
 * picker's result intent, then checks that the server stored the compressed file's bytes.
 */
package com.shop.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.base.util.JumpUtil;
import com.shop.server.State;
import com.shop.server.UserBApi;
import com.shop.testsupport.TestShop;
import com.shop.user.ui.aftersalepage.AfterSaleActivity;
import com.shop.user.ui.cancelorder.CancelOrderActivity;
import com.shop.user.ui.orderdeailpage.OrderDetailActivity;
import com.shop.user.ui.orderpage.OrderListActivity;
import com.shop.user.ui.refunddetailpage.RefundDetailActivity;
import com.shop.user.ui.refundpage.RefundActivity;
import com.shop.user.ui.requestrefundpage.RequestRefundActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs R1-R8: starting an after-sale, choosing its type, applying, the records, cancel, delete, detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends OrderTestBase {

    /**
     * Opens the order list at a tab and returns its visible page.
     */
    private View listTab(int tab) {
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), tab);
        return page(startedActivity(OrderListActivity.class));
    }

    /** An after-sale of the order's first item, as after/applyRefund leaves it, then moved to status. */
    private State.Refund refund(State.Order o, int status) {
        State.Refund r = new State.Refund();
        synchronized (server.state) {
            State.OrderItem i = o.items.get(0);
            r.uuid = server.state.id("R");
            r.userId = me.uuid;
            r.orderId = o.uuid;
            r.orderInfoId = i.uuid;
            r.type = 1;
            r.reason = "不想要了";
            r.refundAmount = i.totalPrice;
            r.status = 1;
            r.createdTime = State.now();
            // The item's earlier status is saved before being replaced, and cancelApplication
            // expects the item to return to it.
            r.itemStatusBefore = i.status;
            // Status 3 is the item state the order list shows as 退款中.
            i.status = 3;
            // Cleared here; cancelApplication expects it to be set again once the application is
            // cancelled.
            o.canRefund = false;
            server.state.refunds.add(r);
        }
        // Only status 4 is reached, through the server's approval; any other value leaves the
        // refund at 1.
        if (status == 4) UserBApi.approveRefund(server, r.uuid);
        return r;
    }

    private RefundActivity records() {
        JumpUtil.jumpToRefundPage(RuntimeEnvironment.getApplication());
        return startedActivity(RefundActivity.class);
    }

    /** R1: 退款 on an order of several items lists them; an item's 退款 opens the refund form (type 1). */
    @Test
    public void refundFromListOfSeveralItems() {
        State.Order o = order(5, 2);
        // order(5, 2) gives two items, so 退款 on the row opens a chooser listing them instead of
        // the form.
        click(listTab(0), "退款");
        CancelOrderActivity c = startedActivity(CancelOrderActivity.class);
        text(c, o.items.get(1).goodName);
        click(c, "退款");
        RequestRefundActivity r = startedActivity(RequestRefundActivity.class);
        text(r, o.items.get(0).goodName);
        // The form opened from the item chooser is type 1 and must hide the goods status row.
        assertEquals(View.GONE, r.findViewById(R.id.goods_status_rl).getVisibility());
    }

    /** R2 and R3: a received item's 退款 in the detail offers the three services; 退货退款 opens the form of type 2. */
    @Test
    public void detailItemOffersServiceTypes() {
        State.Order o = order(7, 1);
        clickRow(listTab(2), "待收货");
        OrderDetailActivity d = startedActivity(OrderDetailActivity.class);
        click(d, "退款");
        AfterSaleActivity s = startedActivity(AfterSaleActivity.class);
        text(s, o.items.get(0).goodName);
        // Tapped by id: tkth_stv is the 退货退款 option, whose form is type 2.
        s.findViewById(R.id.tkth_stv).performClick();
        RequestRefundActivity r = startedActivity(RequestRefundActivity.class);
        // The type 2 form shows the goods status row that type 1 hides.
        assertEquals(View.VISIBLE, r.findViewById(R.id.goods_status_rl).getVisibility());
    }

    /** R4: without a reason nothing is sent; with one the application is filed and the after-sale screens close. */
    @Test
    public void applyRefundNeedsReason() throws Exception {
        State.Order o = order(5, 1);
        click(listTab(0), "退款");
        RequestRefundActivity r = startedActivity(RequestRefundActivity.class);
        click(r, "提交");
        waitForToast("请选择退款原因");
        // A refused submit must file nothing, so no refund exists for this order.
        assertTrue(server.state.refunds.stream().noneMatch(x -> x.orderId.equals(o.uuid)));

        tap(r, R.id.refund_rl); // the reasons came with the page's first replies
        // The reasons appear in a PopupWindow, taken from Robolectric's record of the latest one.
        PopupWindow reasons = shadowOf(app()).getLatestPopupWindow();
        assertTrue(reasons.isShowing());
        View pop = reasons.getContentView();
        clickRow(pop, "商品质量问题");
        click(pop, "确定");
        text(r, "商品质量问题");
        ((EditText) r.findViewById(R.id.refund_instructions_et)).setText("屏幕有划痕");
        // A picture the picker compressed is sent as its compressed copy.
        RecyclerView grid = r.findViewById(R.id.mRecyclerView);
        // The picture grid starts with one add tile. Tapping it needs the storage permission,
        // which is granted first.
        TestShop.waitUntil("add tile", () -> grid.getChildCount() == 1);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(0).performClick();
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "相册");
        // The picker is not run. Its started intent is answered directly with a single LocalMedia
        // whose compress path is set.
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        File original = File.createTempFile("pic", ".png"), compressed = File.createTempFile("pic", ".jpeg");
        Files.write(original.toPath(), new byte[]{1, 2, 3, 4});
        // The two files have different contents so the server-side check can tell which one was
        // uploaded.
        Files.write(compressed.toPath(), new byte[]{5, 6});
        LocalMedia media = new LocalMedia(original.getPath(), "image/png");
        media.setCompressPath(compressed.getPath());
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(media))));
        click(r, "提交");
        waitForToast("申请已提交");
        assertTrue(r.isFinishing());
        synchronized (server.state) {
            State.Refund f = server.state.refunds.stream().filter(x -> x.orderId.equals(o.uuid)).findFirst().get();
            assertEquals("商品质量问题", f.reason);
            assertEquals("屏幕有划痕", f.reasonRemark);
            String url = f.evidenceImgs.get(0);
            // The stored file is looked up by the last path segment of the evidence URL. Its bytes
            // must be the compressed copy's {5, 6}, not the original's {1, 2, 3, 4}.
            assertArrayEquals(new byte[]{5, 6}, server.state.files.get(url.substring(url.lastIndexOf('/') + 1)).bytes);
            // A filed refund starts at status 1, with the item at 3 and canRefund false, the same
            // state refund() builds by hand.
            assertEquals(1, f.status);
            assertEquals(3, o.items.get(0).status);
            assertFalse(o.canRefund);
        }
    }

    /** R5 and R8: the records list the application under review; its row opens the detail. */
    @Test
    public void recordsAndDetail() {
        State.Order o = order(5, 1);
        State.Refund f = refund(o, 1);
        RefundActivity a = records();
        // The row shows the under-review status text and the item's name.
        text(a, "正在审核");
        text(a, o.items.get(0).goodName);
        click(a, "查看详情");
        RefundDetailActivity d = startedActivity(RefundDetailActivity.class);
        text(d, "正在审核");
        text(d, "不想要了");
        text(d, f.uuid);
        // The detail uses the full-width ￥ sign, unlike the ¥ on the order list, with the amount
        // formatted by State.money.
        text(d, "￥" + State.money(f.refundAmount));
    }

    /** R6: 取消申请, confirmed, cancels the application and gives the item back its state. */
    @Test
    public void cancelApplication() {
        State.Order o = order(5, 1);
        State.Refund f = refund(o, 1);
        RefundActivity a = records();
        click(a, "取消申请");
        confirmDialog();
        waitForToast("已取消申请");
        text(a, "已取消");
        synchronized (server.state) {
            // Cancelling sets the refund to 5, returns the item to 5 (its status before refund()
            // set 3) and allows refunds on the order again.
            assertEquals(5, f.status);
            assertEquals(5, o.items.get(0).status);
            assertTrue(o.canRefund);
        }
    }

    /** R7: a refunded record can be deleted and leaves the list. */
    @Test
    public void deleteFinishedRecord() {
        State.Order o = order(5, 1);
        State.Refund f = refund(o, 4);
        RefundActivity a = records();
        text(a, "退款成功");
        click(a, "删除记录");
        confirmDialog();
        waitForToast("记录已删除");
        // With its only record deleted, the list must switch to its empty view.
        TestShop.waitUntil("empty view", () -> a.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        assertTrue(f.deleted);
        // Deleting the finished record must leave the order at status 11.
        assertEquals(11, status(o));
    }

    /** R5 paging: a failed load-more asks for the same page again, a page comes in where the user is, a cancel reloads page 1. */
    @Test
    public void recordsPaging() {
        // Eleven orders, each with one refund under review, fill a page of 10 plus one more.
        for (int k = 0; k < 11; k++) refund(order(5, 1), 1);
        RefundActivity a = records();
        RecyclerView rv = OrderListTest.secondPage(a.findViewById(R.id.mRecyclerView));
        // When the second page arrives the list must not jump back to the top, so the first
        // visible position must still be past 0.
        assertTrue("still scrolled down", ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        click(a, "取消申请");
        confirmDialog();
        waitForToast("已取消申请");
        // Cancelling from a scrolled list must bring it back to page 1, so the wait expects 10
        // rows.
        TestShop.waitUntil("page 1 again", () -> itemCount(rv) == 10);
    }
}
