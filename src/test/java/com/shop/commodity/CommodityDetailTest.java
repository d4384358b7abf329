/*
 * Robolectric tests of the product page opened as the home page opens it, through
 * JumpUtil.jumpToCommodityPage. They cover the shown data, the image gallery, collecting, the
 * services, parameters and specs popups, add-to-cart, buy-now, navigation and the review list. The
 * static helpers open the page, read the open popup and its option chips, and add or remove a
 * made-up goods "GT" in the server state. Tests that add GT drop it in a finally block, so a
 * failed assertion does not leave it for later tests.
 */
package com.shop.commodity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.commodity.request.EvaluationReq;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.cartpage.CartActivity;
import com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity;
import com.shop.commodity.ui.evaluationpage.EvaluationActivity;
import com.shop.server.GoodApi;
import com.shop.server.ShopServer;
import com.shop.server.State;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static com.shop.testsupport.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-10 of the product page (and the gallery it opens), from JumpUtil.jumpToCommodityPage. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {

    /** Opens the product page the way the home page does: JumpUtil.jumpToCommodityPage(ctx, skuId). */
    static CommodityDetailActivity product(String goodId) {
        // The returned server is unused; the call makes sure the test server is ready before the
        // page sends its first request.
        TestShop.server();
        JumpUtil.jumpToCommodityPage(app(), goodId);
        CommodityDetailActivity a = startedActivity(CommodityDetailActivity.class);
        // The page fills after the server replies, so the test waits until the price is shown.
        TestShop.waitUntil("product data", () -> textOf(a, R.id.preferential_price).length() > 0);
        return a;
    }

    static int heart(CommodityDetailActivity a) {
        // Tells the collected and uncollected hearts apart by the drawable resource the icon's
        // background came from: aixin or aixin2.
        return shadowOf(a.findViewById(R.id.collect_iv).getBackground()).getCreatedFromResId();
    }

    /** The content of the popup the last tap opened (the specs, services or parameters popup). */
    static View popup() {
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        // Fails here if the last tap opened no popup, instead of later on a missing view.
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** Taps the option chip showing this value in the open specs popup. */
    static void chip(View pop, String value) {
        // The chip's text sits inside the view that takes taps, so the tap goes to the text's
        // parent.
        tap((View) viewWithText(pop, value).getParent());
    }

    /** Whether the option chip showing this value in the open specs popup takes taps (not dimmed). */
    static boolean tappable(View pop, String value) {
        return ((View) viewWithText(pop, value).getParent()).isEnabled();
    }

    /**
     * Adds goods GT to the server until dropTestGoods: attribute groups as {name, value, ...}, one SKU (¥10, 5 in
     * stock) per attribute string, one banner, no services, parameters or reviews.
     */
    static void addTestGoods(String[][] groups, String... skus) {
        ShopServer s = TestShop.server();
        // Held for the whole build so the server never sees GT half made.
        synchronized (s.state) {
            State.Goods g = new State.Goods();
            g.uuid = "GT";
            g.goodName = g.subtitle = g.introduce = "测试商品";
            g.classifyId = "GT";
            g.banners.add(s.baseUrl() + "img/GT.png");
            g.origPrice = BigDecimal.TEN;
            g.createdTime = "2024-01-01 00:00:00";
            for (String[] group : groups) {
                State.AttrGroup grp = new State.AttrGroup();
                grp.attrName = group[0];
                // Starts at 1 because index 0 of each group array is the group's name.
                for (int i = 1; i < group.length; i++) {
                    State.AttrOption o = new State.AttrOption();
                    o.attrValue = group[i];
                    grp.options.add(o);
                }
                g.attrs.add(grp);
            }
            for (String value : skus) {
                State.Sku k = new State.Sku();
                // SKU ids follow their order in the arguments: GT-1, GT-2 and so on.
                k.uuid = "GT-" + (g.skus.size() + 1);
                k.goodsId = g.uuid;
                k.attrsValue = value;
                k.price = BigDecimal.TEN;
                k.stock = 5;
                g.skus.add(k);
                // Also registered in the server-wide SKU map, where lookups by SKU id find it;
                // dropTestGoods clears both maps.
                s.state.skus.put(k.uuid, k);
            }
            s.state.goods.put(g.uuid, g);
        }
    }

    static void dropTestGoods() {
        ShopServer s = TestShop.server();
        synchronized (s.state) {
            s.state.goods.remove("GT");
            // SKUs are found by their goods id, so every GT SKU goes however many were added.
            s.state.skus.values().removeIf(k -> k.goodsId.equals("GT"));
        }
    }

    @Test
    public void visitorSeesTheProduct() {
        CommodityDetailActivity a = product("G01-1");
        assertEquals("¥1999.00", textOf(a, R.id.preferential_price));
        assertEquals("¥2299.00", textOf(a, R.id.original_price));
        assertEquals("旗舰影像 长续航", textOf(a, R.id.goods_name));
        assertEquals("星光手机 X1，旗舰影像 长续航。", textOf(a, R.id.introduce_name));
        assertEquals("月销 320", textOf(a, R.id.monthly_sales_tv));
        assertEquals("选择 颜色", textOf(a, R.id.choose_modle_tv));
        assertEquals("共2种颜色可选", textOf(a, R.id.total_class_tv));
        assertEquals("七天无理由", textOf(a, R.id.service_modle_tv));
        assertEquals("品牌...", textOf(a, R.id.parameter_modle_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.show_all_evaluation_tv).getVisibility());
        // A visitor has collected nothing, so the empty heart shows.
        assertEquals(R.drawable.aixin, heart(a));
        assertTrue(viewWithText(a.findViewById(R.id.evaluation_rv), "值得推荐") != null);
        assertTrue(viewWithText(a.findViewById(R.id.pic_class_rv), "冰川白") != null);
    }

    /** Job 29 of the base package too: the gallery opens at the tapped image and counts "i/n" as the user pages. */
    @Test
    public void bannerAndSpecImagesOpenTheGallery() {
        CommodityDetailActivity a = product("G01-1");
        // The banner's first child is its ViewPager; child 1 is the second image.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(1).performClick(); // the second image
        Intent gallery = startedIntent();
        assertEquals(2, gallery.getStringArrayListExtra("paths").size());
        assertEquals(1, gallery.getIntExtra("index", -1));
        // The gallery counts from 1, so index 1 of 2 shows "2/2" and paging to 0 shows "1/2".
        ShowImageListActivity g = openActivity(gallery, ShowImageListActivity.class);
        ViewPager pages = g.findViewById(R.id.view_pager_photo);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/2", textOf(g, R.id.tv_image_count));
        pages.setCurrentItem(0);
        assertEquals("1/2", textOf(g, R.id.tv_image_count));

        tap(a, R.id.attr_cl);
        // The specs popup's picture opens the gallery too, with a single path.
        tap(popup(), R.id.mIvPic);
        assertEquals(1, startedIntent().getStringArrayListExtra("paths").size());
    }

    @Test
    public void productWithNoAttributesServicesOrParameters() {
        // No attribute groups and one SKU, GT-1, with an empty attribute string; the price is the
        // SKU's 10.
        addTestGoods(new String[0][], "");
        try {
            CommodityDetailActivity a = product("GT");
            assertEquals("¥10.00", textOf(a, R.id.preferential_price));
            assertEquals("", textOf(a, R.id.choose_modle_tv));
            assertEquals("", textOf(a, R.id.service_modle_tv));
            assertEquals("", textOf(a, R.id.parameter_modle_tv));
        } finally {
            dropTestGoods();
        }
    }

    @Test
    public void collectAndUncollect() {
        CommodityDetailActivity guest = product("G02-1");
        // A visitor tapping the heart is sent to login and nothing is stored.
        tap(guest, R.id.collect_iv);
        assertEquals("com.shop.login.ui.loginpage.LoginActivity", startedIntent().getComponent().getClassName());

        State.Account me = TestShop.signIn();
        ShopServer s = TestShop.server();
        CommodityDetailActivity a = product("G02-1");
        tap(a, R.id.collect_iv);
        TestShop.waitUntil("collected", () -> heart(a) == R.drawable.aixin2);
        synchronized (s.state) {
            // The collection is kept per goods, G02, not per SKU, G02-1.
            assertTrue(s.state.collection(me.uuid, "G02") != null);
        }
        assertEquals("收藏成功", toastText());
        tap(a, R.id.collect_iv);
        TestShop.waitUntil("uncollected", () -> heart(a) == R.drawable.aixin);
        synchronized (s.state) {
            assertNull(s.state.collection(me.uuid, "G02"));
        }
    }

    @Test
    public void servicesAndParametersPopups() {
        CommodityDetailActivity a = product("G01-1");
        tap(a, R.id.service_cl);
        View service = popup();
        // Confirm dismisses the popup, which shows as it leaving the window.
        assertTrue(service.isAttachedToWindow());
        assertTrue(viewWithText(service, "签收后7天内可无理由退货") != null);
        tap(service, R.id.mTvConfirm);
        assertFalse(service.isAttachedToWindow());

        tap(a, R.id.parameter_cl);
        View param = popup();
        assertTrue(viewWithText(param, "6.5英寸") != null);
        tap(param, R.id.mTvConfirm);
        assertFalse(param.isAttachedToWindow());
    }

    @Test
    public void chooseSpecsAndQuantity() {
        CommodityDetailActivity a = product("G01-1");
        tap(a, R.id.attr_cl);
        View pop = popup();
        // Opened from the specs row, the popup has no confirm button; only the cart and buy paths
        // show it.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.attr_in_ll).getVisibility());
        assertEquals(View.GONE, pop.findViewById(R.id.mTvConfirm).getVisibility());
        // The title lists each group still to choose, each followed by a space, and switches to
        // the chosen values once all are set.
        assertEquals("请选择 颜色 容量 ", textOf(pop, R.id.mTvTitle));
        chip(pop, "冰川白");
        assertEquals("请选择 容量 ", textOf(pop, R.id.mTvTitle));
        chip(pop, "256G");
        assertEquals("已选： \"冰川白\" \"256G\" ", textOf(pop, R.id.mTvTitle));
        // 冰川白 with 256G picks one SKU, whose price and stock replace the product's.
        assertEquals("￥2299.00", textOf(pop, R.id.mTvPrice));
        assertEquals("库存50件", textOf(pop, R.id.mTvStore));
        chip(pop, "256G"); // a second tap clears the option
        assertEquals("请选择 容量 ", textOf(pop, R.id.mTvTitle));

        // Quantity steps by one; a step below 1 is refused with a toast and the field stays at 1.
        tap(pop, R.id.mIvNumIncrease);
        assertEquals("2", textOf(pop, R.id.mTvNumber));
        tap(pop, R.id.mIvNumDecrease);
        tap(pop, R.id.mIvNumDecrease);
        assertEquals("1", textOf(pop, R.id.mTvNumber));
        assertEquals("最少购买一件哦", toastText());

        chip(pop, "256G"); // 50 in stock, fewer than the product's 200
        TextView number = pop.findViewById(R.id.mTvNumber);
        number.setText("50");
        // An increase past the chosen SKU's stock of 50 is refused and the field keeps 50.
        tap(pop, R.id.mIvNumIncrease);
        assertEquals("50", textOf(pop, R.id.mTvNumber));
        assertEquals("对不起，库存不足", toastText());
        number.setText(""); // a cleared field counts as 1
        tap(pop, R.id.mIvNumIncrease);
        assertEquals("2", textOf(pop, R.id.mTvNumber));
    }

    /** A value takes taps only while some SKU has it together with the other groups' choices. */
    @Test
    public void specsDimValuesNoSkuHas() {
        // Three groups but only three SKUs, so most combinations do not exist.
        addTestGoods(new String[][]{{"颜色", "红", "蓝", "白"}, {"版本", "标准", "高配"}, {"尺码", "XL", "L"}},
                "红,标准,XL", "蓝,高配,XL", "白,标准,L");
        try {
            CommodityDetailActivity a = product("GT");
            tap(a, R.id.attr_cl);
            View pop = popup();
            chip(pop, "红");
            // After 红 the only matching SKU is 红,标准,XL, so L is dimmed.
            assertFalse("no SKU has 红 and L (only XL)", tappable(pop, "L"));
            chip(pop, "标准");
            chip(pop, "XL");
            // Each value is tested in place of its own group's choice with the other groups kept:
            // 蓝 would need 蓝,标准,XL and 高配 would need 红,高配,XL, neither of which exists.
            assertFalse("no SKU has 蓝 标准 XL", tappable(pop, "蓝"));
            assertFalse("no SKU has 红 高配 XL", tappable(pop, "高配"));
            chip(pop, "XL"); // cleared: 红 标准 left
            // With XL cleared only 红 and 标准 bind, and 白 with 标准 matches 白,标准,L.
            assertTrue("白 标准 L", tappable(pop, "白"));
        } finally {
            dropTestGoods();
        }
    }

    @Test
    public void addToCart() {
        State.Account me = TestShop.signIn();
        ShopServer s = TestShop.server();
        CommodityDetailActivity a = product("G01-1");
        tap(a, R.id.cart_tv);
        View pop = popup();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.mTvConfirm).getVisibility());
        chip(pop, "冰川白");
        // An incomplete choice names the missing group in a toast and leaves the popup open.
        tap(pop, R.id.mTvConfirm);
        assertEquals("请选择容量", toastText());
        assertTrue(pop.isAttachedToWindow());

        // 冰川白 with 256G is SKU G01-4, and one increase makes the quantity 2.
        chip(pop, "256G");
        tap(pop, R.id.mIvNumIncrease);
        tap(pop, R.id.mTvConfirm);
        assertFalse(pop.isAttachedToWindow());
        TestShop.waitUntil("cart row", () -> {
            synchronized (s.state) {
                State.CartRow r = GoodApi.cartRow(s.state, me.uuid, "G01-4");
                return r != null && r.goodNum == 2;
            }
        });
        // The success toast follows the server reply, so it is waited for.
        waitForToast("加入购物车成功");
    }

    @Test
    public void buyNowOpensTheOrderWithTheChosenSku() {
        CommodityDetailActivity guest = product("G01-1");
        // A visitor tapping buy is sent to login before any popup.
        tap(guest, R.id.buy_tv);
        assertEquals("com.shop.login.ui.loginpage.LoginActivity", startedIntent().getComponent().getClassName());

        State.Account me = TestShop.signIn();
        CommodityDetailActivity a = product("G01-1");
        tap(a, R.id.buy_tv);
        View pop = popup();
        chip(pop, "曜石黑");
        chip(pop, "256G");
        tap(pop, R.id.mTvConfirm);
        Intent order = startedIntent();
        assertEquals("com.shop.commodity.ui.orderpage.OrderActivity", order.getComponent().getClassName());
        OrderReq req = order.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        // 曜石黑 with 256G is SKU G01-2; the quantity was never changed, so it stays "1".
        assertEquals("G01-2", req.getGoodId());
        assertEquals("1", req.getGoodNum());
        assertEquals(me.uuid, req.getUserId());
        // fromType 0 marks buy-now; the cart sends 1.
        assertEquals(0, req.getFromType());
        assertEquals("曜石黑,256G", req.getAttrValues());
    }

    @Test
    public void cartHomeTopAndBack() {
        CommodityDetailActivity a = product("G01-1");
        tap(a, R.id.go_cart_tv);
        assertEquals(CartActivity.class.getName(), startedIntent().getComponent().getClassName());
        tap(a, R.id.home_tv);
        Intent home = startedIntent();
        assertEquals("com.shop.main.ui.mainpage.MainActivity", home.getComponent().getClassName());
        // The home button opens the main screen at tab 0, as the empty cart does.
        assertEquals(0, home.getIntExtra("position", -1));

        View scroll = a.findViewById(R.id.mBaseScrollView);
        scroll.scrollTo(0, 300);
        assertTrue(scroll.getScrollY() > 0);
        // The top button scrolls the page back to 0.
        tap(a, R.id.top_tv);
        assertEquals(0, scroll.getScrollY());

        tap(a, R.id.back_iv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void allReviewsPageListsAndPages() {
        CommodityDetailActivity a = product("G01-1");
        // The header counts all 12 reviews, more than the first page shows.
        assertTrue(viewWithText(a.findViewById(R.id.evaluation_tv), "商品评价（12）") != null);
        tap(a, R.id.show_all_evaluation_tv);
        Intent intent = startedIntent();
        assertEquals(EvaluationActivity.class.getName(), intent.getComponent().getClassName());
        // Reviews are asked for per goods, G01, not per SKU.
        assertEquals("G01", ((EvaluationReq) intent.getParcelableExtra(IntentUtil.PARCELABLE_KEY)).getGoodSubjectId());

        EvaluationActivity e = openActivity(intent, EvaluationActivity.class);
        androidx.recyclerview.widget.RecyclerView rv = e.findViewById(R.id.evaluation_rv);
        // The first page holds 10 of the 12 reviews.
        TestShop.waitUntil("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        assertEquals("全部评价", textOf(e, R.id.mTvTitle));
        frames();
        assertTrue(viewWithText(rv, "值得推荐") != null);
        assertTrue(viewWithText(rv, "2024-07-12 12:00:00") != null);
        // A failed load-more keeps the first page, and the next pull fetches the remaining 2.
        whileOffline(() -> pullUpToLoadMore(rv));
        pullUpToLoadMore(rv); // the failed page is asked for again
        TestShop.waitUntil("second page", () -> rv.getAdapter().getItemCount() == 12);
        frames();
        assertTrue("the list stays at its end", ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // With all 12 loaded, a further pull only shows the no-more-data toast.
        pullUpToLoadMore(rv);
        assertEquals(e.getString(com.shop.base.R.string.base_no_more_data), toastText());
        rv.scrollToPosition(0);
        frames();
        whileOffline(() -> drag((View) rv.getParent(), 0, 600)); // a failed refresh keeps both pages
        // The failed refresh did not reset paging either: load-more still reports no more data and
        // the count stays 12.
        pullUpToLoadMore(rv);
        assertEquals(e.getString(com.shop.base.R.string.base_no_more_data), toastText());
        assertEquals(12, itemCount(rv));

        a = product("G02-1");
        // G02 has no reviews, so its review page shows the empty view.
        tap(a, R.id.evaluation_tv);
        EvaluationActivity none = startedActivity(EvaluationActivity.class);
        TestShop.waitUntil("empty view", () -> none.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
    }
}
