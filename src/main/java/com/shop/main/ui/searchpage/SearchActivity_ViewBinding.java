/*
 * Connects SearchActivity to its layout: the constructor looks up the back icon, text field, both
 * lists, the history section and the delete icon under a root view, fills the activity's fields
 * and routes clicks on both icons to onViewClicked. unbind clears those fields and detaches both
 * listeners.
 */
package com.shop.main.ui.searchpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backIvView;

  private View deleteIvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the back icon from the delete
        // icon by id.
        target.onViewClicked(p0);
      }
    });
    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.historySearchRv = Utils.findRequiredViewAsType(source, R.id.history_search_rv, "field 'historySearchRv'", RecyclerView.class);
    target.hotSearchRv = Utils.findRequiredViewAsType(source, R.id.hot_search_rv, "field 'hotSearchRv'", RecyclerView.class);
    target.historySearchRl = Utils.findRequiredViewAsType(source, R.id.history_search_rl, "field 'historySearchRl'", RelativeLayout.class);
    // The delete icon has no activity field; its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.delete_iv, "method 'onViewClicked'");
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.etSousuo = null;
    target.historySearchRv = null;
    target.hotSearchRv = null;
    target.historySearchRl = null;

    // Detaching both listeners drops the references they hold to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
  }
}
