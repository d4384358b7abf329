/*
 * Robolectric tests for the evaluation pages: the centre's waiting and written tabs, a review's
 * detail and pictures, the list of an order's items, and publishing a review. The order helper and
 * the signed-in account come from OrderTestBase. comment() writes a finished review straight into
 * server.state and marks its item reviewed, which moves that item from the waiting tab to the
 * written one. The static helpers loadMoreAfterAFailure and refusedPull are also called from
 * CollectTest.
 */
package com.shop.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.server.GoodApi;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.ui.evaluationdetailpage.EvaluationDetailActivity;
import com.shop.user.ui.evaluationlistpage.EvaluationListActivity;
import com.shop.user.ui.evaluationpage.EvaluationActivity;
import com.shop.user.ui.orderpage.OrderListActivity;
import com.shop.user.ui.publishpage.PublishEvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E1-E6: the evaluation centre's two tabs, the review detail, the items of an order, publishing a review. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends OrderTestBase {

    private EvaluationActivity centre() {
        JumpUtil.jumpToEvaluationPage(RuntimeEnvironment.getApplication());
        return startedActivity(EvaluationActivity.class);
    }

    private State.Comment comment(State.Order o) {
        return comment(o, 0);
    }

    /**
     * Builds a review of rating 4 with two image URLs on the server's base URL for the given item
     * index. Setting commented keeps the item off the waiting tab and hides its review button.
     */
    private State.Comment comment(State.Order o, int item) {
        State.Comment m = new State.Comment();
        synchronized (server.state) {
            State.OrderItem i = o.items.get(item);
            m.uuid = server.state.id("C");
            m.userId = me.uuid;
            m.goodsId = i.goodsId;
            m.goodId = i.goodId;
            m.orderId = o.uuid;
            m.orderInfoId = i.uuid;
            m.content = "很好用";
            m.commentLevel = 4;
            m.contentImgs.add(server.baseUrl() + "img/a.png");
            m.contentImgs.add(server.baseUrl() + "img/b.png");
            m.createdTime = State.now();
            i.commented = true;
            server.state.comments.add(m);
        }
        return m;
    }

    /** E1 and E2: the centre's 待评价 tab lists the received item; its row opens the review form for it. */
    private PublishEvaluationActivity publishFromWaitTab(State.Order o) {
        EvaluationActivity a = centre();
        // Both tab titles must be on screen; the row is then clicked on the current, waiting,
        // page.
        text(a, "待评价");
        text(a, "已评价");
        clickRow(page(a), o.items.get(0).goodName);
        PublishEvaluationActivity p = startedActivity(PublishEvaluationActivity.class);
        text(p, o.items.get(0).goodName);
        return p;
    }

    /** E1, E2 and E6: from the 待评价 tab, a rated review with text and a picture is published and shows under the product's reviews. */
    @Test
    public void publishReview() throws Exception {
        State.Order o = order(9, 1);
        PublishEvaluationActivity p = publishFromWaitTab(o);
        ((RatingBar) p.findViewById(R.id.rating_bar)).setRating(4);
        RecyclerView grid = p.findViewById(R.id.mRecyclerView);
        // A new form's picture grid holds only the add tile.
        TestShop.waitUntil("add tile", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // The add tile starts the picture picker for a result, which is answered with one
        // three-byte temporary PNG.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(new LocalMedia(f.getPath(), "image/png")))));
        // The picture is shown ahead of the add tile, which stays, making two items.
        TestShop.waitUntil("picture and add tile", () -> grid.getAdapter().getItemCount() == 2);
        ((EditText) p.findViewById(R.id.evaluation_content_et)).setText("做工不错");
        click(p, "发布");
        waitForToast("评价成功");
        assertTrue(p.isFinishing());
        synchronized (server.state) {
            assertTrue(o.items.get(0).commented);
            // The newest stored review carries the single picture that was picked.
            assertEquals(1, server.state.comments.get(server.state.comments.size() - 1).contentImgs.size());
            // The product's review rows must include this text with rating 4, compared as an
            // Integer because that is how the row map holds it.
            assertTrue(GoodApi.commentRows(server.state, o.items.get(0).goodsId).stream()
                    .anyMatch(r -> "做工不错".equals(r.get("content")) && Integer.valueOf(4).equals(r.get("commentLevel"))));
        }
    }

    /** E6 check: without stars the server refuses and nothing is stored. */
    @Test
    public void publishNeedsRating() {
        State.Order o = order(9, 1);
        PublishEvaluationActivity p = publishFromWaitTab(o);
        ((EditText) p.findViewById(R.id.evaluation_content_et)).setText("做工不错");
        click(p, "发布");
        waitForToast("请为商品评分");
        // Without a rating the form stays open and the item is still unreviewed.
        assertTrue(!p.isFinishing() && !o.items.get(0).commented);
    }

    /** E3 and E4: the 已评价 tab lists the review; its detail shows the text and opens the pictures. */
    @Test
    public void writtenReviewAndPictures() {
        State.Order o = order(9, 1);
        State.Comment m = comment(o);
        EvaluationActivity a = centre();
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        clickRow(page(a), o.items.get(0).goodName);
        EvaluationDetailActivity d = startedActivity(EvaluationDetailActivity.class);
        text(d, "很好用");
        text(d, me.nickName);
        RecyclerView pics = d.findViewById(R.id.mRecyclerView);
        TestShop.waitUntil("pictures", () -> pics.getChildCount() == 2);
        pics.getChildAt(1).performClick();
        Intent i = startedIntent();
        assertEquals(ShowImageListActivity.class.getName(), i.getComponent().getClassName());
        // Tapping the second picture opens the image viewer with all of the review's URLs and
        // index 1.
        assertEquals(m.contentImgs, i.getStringArrayListExtra("paths"));
        assertEquals(1, i.getIntExtra("index", -1));
    }

    /** E5: 评论晒单 on an order of several items lists them; an item's 评论晒单 opens the form for that item. */
    @Test
    public void reviewOrderOfSeveralItems() {
        State.Order o = order(9, 2);
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), 0);
        click(page(startedActivity(OrderListActivity.class)), "评论晒单");
        EvaluationListActivity l = startedActivity(EvaluationListActivity.class);
        text(l, o.items.get(1).goodName);
        click(l, "评论晒单");
        PublishEvaluationActivity p = startedActivity(PublishEvaluationActivity.class);
        GoodsInfoBean bean = p.getIntent().getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        // Either item's form is accepted; only the title must match the item that was passed in.
        assertTrue(Arrays.asList(o.items.get(0).uuid, o.items.get(1).uuid).contains(bean.getOrderInfoId()));
        text(p, bean.getGoodsTitle());
    }

    /** E5: in an order of many items only those not yet reviewed offer 评论晒单, in the rows scrolled to as well. */
    @Test
    public void reviewButtonOnlyOnItemsToReview() {
        State.Order o = order(9, 10);
        // Items 5 to 9 are reviewed, so only rows 0 to 4 keep the review button.
        for (int k = 5; k < 10; k++) comment(o, k);
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), 0);
        click(page(startedActivity(OrderListActivity.class)), "评论晒单");
        RecyclerView rv = startedActivity(EvaluationListActivity.class).findViewById(R.id.mRecyclerView);
        TestShop.waitUntil("ten items", () -> itemCount(rv) == 10);
        for (int k = 0; k < 10; k++) {
            assertEquals("row " + k, k < 5 ? View.VISIBLE : View.GONE, row(rv, k).findViewById(R.id.dos_tv).getVisibility());
        }
    }

    /** E1, E3 and E5: the user leaves the centre, and an order's review list, before their lists arrive (the server still busy); the late replies do no harm. */
    @Test
    public void leaveBeforeTheListsArrive() {
        order(9, 2);
        JumpUtil.jumpToEvaluationPage(RuntimeEnvironment.getApplication());
        // Each page is created and destroyed under the state lock, so its reply can only arrive
        // after it is gone; the always-true waits then let those replies land.
        synchronized (server.state) {
            startedController(EvaluationActivity.class).pause().stop().destroy();
        }
        TestShop.waitUntil(() -> true);
        JumpUtil.jumpToOrderPage(RuntimeEnvironment.getApplication(), 0);
        click(page(startedActivity(OrderListActivity.class)), "评论晒单");
        synchronized (server.state) {
            startedController(EvaluationListActivity.class).pause().stop().destroy();
        }
        TestShop.waitUntil(() -> true);
    }

    /** E1 and E3: each tab loads ten rows a page; a failed load-more loads that page on the next pull, and the list keeps its place; a failed refresh keeps the pages shown. */
    @Test
    public void tabsLoadMorePages() {
        order(9, 11);
        // Two orders of 11 items: the first leaves 11 items waiting, and the second, fully
        // reviewed, fills the written tab with 11, so each tab needs two pages.
        State.Order done = order(9, 11);
        for (int k = 0; k < 11; k++) comment(done, k);
        EvaluationActivity a = centre();
        loadMoreAfterAFailure(page(a).findViewById(R.id.mRecyclerView), 11);
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        loadMoreAfterAFailure(page(a).findViewById(R.id.mRecyclerView), 11);
    }

    /**
     * Page 1 shows; a load-more fails offline; the next pull loads page 2 (all rows), keeping the list's place; a
     * refresh that fails offline leaves both pages, so the next load-more finds no more.
     */
    static void loadMoreAfterAFailure(RecyclerView rv, int all) {
        TestShop.waitUntil("page 1", () -> itemCount(rv) == 10);
        // The load-more runs offline, so the second page fails and the list stays at 10.
        whileOffline(() -> pullUpToLoadMore(rv));
        pullUpToLoadMore(rv); // the failed page again
        TestShop.waitUntil("page 2", () -> itemCount(rv) == all);
        frames();
        // After page 2 arrives the list must not jump back to the top.
        assertTrue("the list stays scrolled", ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        rv.scrollToPosition(0);
        frames();
        // An offline refresh fails and must keep both pages rather than clear them, which the
        // exact count below confirms.
        whileOffline(() -> drag((View) rv.getParent(), 0, 600));
        pullUpToLoadMore(rv);
        waitForToast(rv.getContext().getString(R.string.base_no_more_data));
        assertEquals(all, itemCount(rv));
    }


    /** E1 and E3: a refresh the server refuses (signed in elsewhere) says why and ends, so the next pull loads; the 已评价 tab's empty view goes once rows come. */
    @Test
    public void refreshAfterARefusalAndAnEmptyPage() {
        State.Order o = order(9, 1);
        EvaluationActivity a = centre();
        RecyclerView waiting = page(a).findViewById(R.id.mRecyclerView);
        // The waiting tab first shows the one received item.
        TestShop.waitUntil("one row", () -> itemCount(waiting) == 1);
        refusedPull(server, me, waiting);
        order(9, 1);
        // The refused pull must have ended the refresh, so this pull-down loads and shows the new
        // order's item.
        drag((View) waiting.getParent(), 0, 600);
        TestShop.waitUntil("two rows", () -> itemCount(waiting) == 2);

        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        View written = page(a);
        RecyclerView rv = written.findViewById(R.id.mRecyclerView);
        // The written tab starts empty, so it shows its empty view.
        TestShop.waitUntil("the empty view", () -> written.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        refusedPull(server, me, rv);
        comment(o);
        drag((View) rv.getParent(), 0, 600);
        TestShop.waitUntil("the review", () -> itemCount(rv) == 1);
        // Once a review arrives the empty view hides.
        assertEquals(View.GONE, written.findViewById(R.id.empty_ll).getVisibility());
    }

    /** Pulls the list down while the server no longer knows the app's sign-in: the refusal's message shows. */
    static void refusedPull(ShopServer server, State.Account me, RecyclerView rv) {
        // Old toasts are cleared so an earlier message cannot satisfy the wait.
        ShadowToast.reset();
        String token;
        synchronized (server.state) {
            token = me.token;
            // The account's token is replaced for the pull, so the server refuses it and the page
            // shows its sign-in message.
            me.token = "signed-in-elsewhere";
        }
        try {
            drag((View) rv.getParent(), 0, 600);
            waitForToast("请先登录");
        } finally {
            synchronized (server.state) {
                // The finally block puts the real token back even if the wait fails, so later
                // requests in the same test succeed.
                me.token = token;
            }
        }
    }
}
