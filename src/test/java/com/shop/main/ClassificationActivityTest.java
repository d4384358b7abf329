/*
 * Exercises the goods list that a search opens. search() types a keyword on the search page,
 * presses Enter, and takes the list activity that was started. Expected pages are built from the
 * server's goods: they are sorted by the same key as the tapped sort and cut to the first ten,
 * which is the page size. The tests cover sorts, paging including a failed load, the grid/list
 * toggle, and the empty view.
 */
package com.shop.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.searchpage.SearchActivity;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: the goods list of a search, its sorts, grid/list, pages, and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationActivityTest {
    private ClassificationActivity list;
    private RecyclerView rv;

    /**
     * Package-visible so that CategoryFragmentTest can read the goods titles of its own list.
     */
    static List<String> titles(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(MainUi.rowText(rv, i, R.id.goods_title_tv));
        return l;
    }

    /** Types keyword on the search page and presses Enter; opens the list that starts. */
    private void search(String keyword) {
        MainUi.fresh();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = search.findViewById(R.id.et_sousuo);
        et.setText(keyword);
        // Only the key-down event of Enter is sent, and that alone starts the list.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        list = Screen.startedActivity(ClassificationActivity.class);
        rv = list.findViewById(R.id.category_rv);
        TestShop.waitUntil("first page", () -> rv.getAdapter() != null);
    }

    /**
     * A null comparator keeps server order. List.sort is stable, so goods with equal keys also
     * keep server order. subList(0, 10) requires at least ten goods.
     */
    private List<String> sorted(Comparator<State.Goods> by) {
        List<State.Goods> all = new ArrayList<>(TestShop.server().state.goods.values());
        if (by != null) all.sort(by);
        List<String> l = new ArrayList<>();
        for (State.Goods g : all) l.add(g.goodName);
        return l.subList(0, 10);
    }

    /**
     * Each sort tap replaces the adapter, so waiting for a different instance ensures the new
     * first page has been loaded.
     */
    private void tapAndWait(int id) {
        RecyclerView.Adapter<?> before = rv.getAdapter();
        list.findViewById(id).performClick();
        TestShop.waitUntil("new list", () -> rv.getAdapter() != before);
    }

    @Test
    public void emptyKeywordListsAllGoodsInPagesAndSorts() {
        search("");
        assertEquals(sorted(null), titles(rv));
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        // The offline pull-up fails. The next pull-up loads page 2, and the count then equals the
        // number of all goods, so every goods fits in two pages.
        Screen.whileOffline(() -> Screen.pullUpToLoadMore(rv));
        Screen.pullUpToLoadMore(rv);
        int all = TestShop.server().state.goods.size();
        TestShop.waitUntil("page 2", () -> rv.getAdapter().getItemCount() == all);
        // A pull-up past the last page shows the no-more-data toast instead of loading.
        Screen.pullUpToLoadMore(rv);
        assertEquals(list.getString(com.shop.base.R.string.base_no_more_data), ShadowToast.getTextOfLatestToast());

        // The first price tap sorts by State.minPrice ascending and hides the down arrow. A second
        // tap reverses the order and hides the up arrow.
        tapAndWait(R.id.price_tv);
        assertEquals(sorted(Comparator.comparing(State::minPrice)), titles(rv));
        assertEquals(View.GONE, list.findViewById(R.id.down_sort_iv).getVisibility());
        tapAndWait(R.id.price_tv);
        assertEquals(sorted(Comparator.comparing(State::minPrice).reversed()), titles(rv));
        assertEquals(View.GONE, list.findViewById(R.id.up_sort_iv).getVisibility());
        tapAndWait(R.id.sales_tv);
        assertEquals(sorted(Comparator.comparingInt((State.Goods g) -> g.salesNum).reversed()), titles(rv));
        // Paging still works after a sort change, and page 2 completes the list under the new
        // order.
        Screen.pullUpToLoadMore(rv);
        TestShop.waitUntil("page 2 by sales", () -> rv.getAdapter().getItemCount() == all);
        tapAndWait(R.id.all_tv);
        Screen.pullUpToLoadMore(rv);
        TestShop.waitUntil("page 2 after all", () -> rv.getAdapter().getItemCount() == all);
        tapAndWait(R.id.new_goods_tv);
        assertEquals(sorted(Comparator.comparing((State.Goods g) -> g.createdTime).reversed()), titles(rv));
        // Returning to all restores server order and shows the down arrow again.
        tapAndWait(R.id.all_tv);
        assertEquals(sorted(null), titles(rv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.down_sort_iv).getVisibility());
    }

    @Test
    public void gridAndListSwitch() {
        search("手机");
        View toggle = list.findViewById(R.id.show_type_tv);
        toggle.performClick();
        Screen.frames();
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        // In list mode a row is as wide as the list itself.
        assertEquals(rv.getWidth(), rv.getChildAt(0).getWidth()); // rows across the whole list
        toggle.performClick();
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void keywordWithoutMatchShowsTheEmptyView() {
        // A keyword with no match gives zero rows and the empty view, and the keyword is still
        // shown as the title.
        search("没有这种商品");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_ll).getVisibility());
        assertEquals("没有这种商品", Screen.textOf(list, R.id.search_name_tv));
        list.findViewById(R.id.back_iv).performClick();
        assertTrue(list.isFinishing());
    }
}
