/*
 * Opens SearchActivity as a user does, from the home page search bar, after emptying the Realm
 * search history. Each test checks that a way of searching opens ClassificationActivity with the
 * keyword as the request title and saves the keyword to history. Searching does not take the page
 * away here, so comeBack runs the controller through a stop and restart to make the page rebuild
 * its history chips. history() reads Realm directly, so the stored list is checked apart from the
 * chips.
 */
package com.shop.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.IntentUtil;
import com.shop.commodity.realm.HistoryBean;
import com.shop.commodity.realm.RealmUtils;
import com.shop.main.request.ClassificationReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.mainpage.MainActivity;
import com.shop.main.ui.searchpage.SearchActivity;

import com.shop.testsupport.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 11-12 (commodity 33-34): searching by typed keyword or hot word, the saved history and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void openFromHome() {
        MainActivity main = MainUi.launch().get();
        // Clears history left by earlier tests after launch, so each test starts with no chips.
        RealmUtils.deleteAllRealmData();
        main.findViewById(R.id.search_rl).performClick();
        // Takes the intent that the search bar click started and opens the page with it.
        controller = Screen.startedController(SearchActivity.class);
        search = controller.get();
    }

    private static List<String> history() {
        List<String> l = new ArrayList<>();
        for (HistoryBean b : RealmUtils.queryAllData()) l.add(b.getItem());
        return l;
    }

    private String searchedTitle() {
        Intent next = Screen.startedIntent();
        assertEquals(ClassificationActivity.class.getName(), next.getComponent().getClassName());
        // The keyword arrives as the title of the ClassificationReq parcelable stored under
        // IntentUtil.PARCELABLE_KEY.
        return next.<ClassificationReq>getParcelableExtra(IntentUtil.PARCELABLE_KEY).getTitle();
    }

    /** Leaves the page and comes back to it, as after a search. */
    private void comeBack() {
        // A full pause, stop, restart, start and resume pass, as when returning from another
        // screen. frames then lays out the chips it rebuilds.
        controller.pause().stop().restart().start().resume();
        Screen.frames();
    }

    private RecyclerView chips() {
        return search.findViewById(R.id.history_search_rv);
    }

    @Test
    public void typedKeywordAndHotWordSearchAndAreSaved() {
        // With empty history the history block starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.history_search_rl).getVisibility());
        EditText et = search.findViewById(R.id.et_sousuo);
        et.setText("耳机");
        // Only the down event of the enter key is sent.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("耳机", searchedTitle());
        Screen.tapRow(search.findViewById(R.id.hot_search_rv), 0);
        assertEquals("垃圾桶", searchedTitle());
        comeBack();
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_search_rl).getVisibility());
        // Row 1 holds the second saved search, so the chips keep the order in which searches were
        // saved.
        assertEquals("垃圾桶", MainUi.rowText(chips(), 1, R.id.search_tv));
        Screen.tapRow(chips(), 0); // a history chip searches again without a second entry
        assertEquals("耳机", searchedTitle());
        assertEquals(2, history().size());
    }

    @Test
    public void softKeyboardSearchAndDoneActionsSearchAndAreSaved() {
        EditText et = search.findViewById(R.id.et_sousuo);
        et.setText("毛巾");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("毛巾", searchedTitle());
        et.setText("脸盆");
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("脸盆", searchedTitle());
        // Both editor actions save, in the order searched.
        assertEquals("[毛巾, 脸盆]", history().toString());
    }

    @Test
    public void longPressedChipIsDeletedAndClearAllAsksFirst() {
        // Writes history straight to Realm, then calls comeBack so the page shows three chips.
        RealmUtils.addRealmData("毛巾");
        RealmUtils.addRealmData("脸盆");
        RealmUtils.addRealmData("置物架");
        comeBack();
        View chip = chips().findViewHolderForAdapterPosition(1).itemView;
        // performLongClick returns true only when a listener handled the press.
        assertTrue(chip.performLongClick());
        assertEquals(View.VISIBLE, chip.findViewById(R.id.delete_iv).getVisibility());
        chip.findViewById(R.id.delete_iv).performClick();
        // Deleting row 1 removes the middle entry from both Realm and the adapter.
        assertEquals("[毛巾, 置物架]", history().toString());
        assertEquals(2, chips().getAdapter().getItemCount());

        search.findViewById(R.id.delete_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除历史搜索？", Screen.textOf(confirm.getWindow().getDecorView(), com.shop.base.R.id.common_dialog_message));
        // The negative button closes the confirmation, and nothing is deleted.
        confirm.findViewById(com.shop.base.R.id.common_dialog_negtive).performClick();
        assertEquals(2, history().size());
        // Lets the debounce reopen before the delete icon is tapped a second time.
        Screen.frames();
        search.findViewById(R.id.delete_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.shop.base.R.id.common_dialog_positive).performClick();
        assertTrue(history().isEmpty());
        // Once all history is gone, the history block hides again.
        assertEquals(View.GONE, search.findViewById(R.id.history_search_rl).getVisibility());
    }
}
