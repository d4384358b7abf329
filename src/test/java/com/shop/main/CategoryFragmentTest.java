/*
 * Checks the category tab's two lists against the server's categories grouped by parent id. The
 * left list shows the top-level categories, and the right list shows the children of the selected
 * one. Tapping a top row moves the selection and reloads the children. Tapping a child opens the
 * goods list, whose request carries the child's name as its title. That list must show, in server
 * order, the goods whose classifyId is that first child.
 */
package com.shop.main;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.IntentUtil;
import com.shop.main.request.ClassificationReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.server.State;
import com.shop.testsupport.Screen;
import com.shop.testsupport.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 13-14: the category tab, two levels, and a second-level category opening its goods list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Returns the names of the categories whose pid equals the given one, in server order. A null
     * pid selects the top level, which is compared with == because root categories have a null
     * pid.
     */
    private static List<String> names(String pid) {
        List<String> l = new ArrayList<>();
        for (State.Category k : TestShop.server().state.categories) if (pid == null ? k.pid == null : pid.equals(k.pid)) l.add(k.name);
        return l;
    }

    /**
     * Reads the title of every adapter row in order.
     */
    private static List<String> shown(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(MainUi.rowText(rv, i, R.id.title_tv));
        return l;
    }

    @Test
    public void categoryTabShowsTwoLevelsAndOpensAList() {
        MainActivity main = MainUi.launch().get();
        RecyclerView first = main.findViewById(R.id.mCategoryRv);
        RecyclerView second = main.findViewById(R.id.secondary_classification_rv);
        // Loaded once when the tabs are built and again when the tab is shown: wait for both.
        TestShop.waitUntil("loaded at start", () -> first.getAdapter() != null && second.getAdapter() != null);
        // The adapters from the first load are kept, so the reload when the tab is shown can be
        // detected as new adapter instances.
        RecyclerView.Adapter<?> atStart = first.getAdapter(), childrenAtStart = second.getAdapter();
        MainUi.tapTab(main, 1);
        TestShop.waitUntil("reloaded when shown", () -> first.getAdapter() != atStart && second.getAdapter() != childrenAtStart);
        List<State.Category> top = new ArrayList<>();
        for (State.Category k : TestShop.server().state.categories) if (k.pid == null) top.add(k);
        assertEquals(names(null), shown(first));
        // The first top category starts selected, so the right list holds its children.
        assertEquals(names(top.get(0).uuid), shown(second));
        Screen.frames();
        assertTrue(first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv).isSelected());

        Screen.tapRow(first, 1);
        // The wait is on the content, since after the tap only the listed names prove that the
        // children of the second category have loaded.
        TestShop.waitUntil("children of the second", () -> names(top.get(1).uuid).equals(shown(second)));
        Screen.frames();
        assertTrue(first.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv).isSelected());
        assertFalse(first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv).isSelected());

        Screen.tapRow(second, 0);
        Intent next = Screen.startedIntent();
        ClassificationReq req = next.getParcelableExtra(IntentUtil.PARCELABLE_KEY);
        String title = req.getTitle();
        assertEquals(names(top.get(1).uuid).get(0), title);
        ClassificationActivity list = Screen.openActivity(next, ClassificationActivity.class);
        RecyclerView goods = list.findViewById(R.id.category_rv);
        TestShop.waitUntil("goods of the category", () -> goods.getAdapter() != null);
        String child = null;
        // Picks the first child of the second top category in server order. The child == null test
        // keeps the first match, which is the row that was tapped.
        for (State.Category k : TestShop.server().state.categories) if (k.pid != null && k.pid.equals(top.get(1).uuid) && child == null) child = k.uuid;
        List<String> expected = new ArrayList<>();
        // Expected goods keep server order. If no child was found, equals(null) is false for every
        // goods, so the list is empty.
        for (State.Goods g : TestShop.server().state.goods.values()) if (g.classifyId.equals(child)) expected.add(g.goodName);
        assertEquals(expected, ClassificationActivityTest.titles(goods));
        assertEquals(title, Screen.textOf(list, R.id.search_name_tv));
    }
}
