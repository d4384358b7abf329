/*
 * Binds the category fragment's two lists and its search bar. The constructor looks up each view
 * by id and assigns it to the fragment, and unbind clears those references. unbind may run only
 * once: a second call throws.
 */
package com.shop.main.ui.categorypage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.main.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View searchRlView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.mCategoryRv, "field 'mCategoryRv'", RecyclerView.class);
    target.secondaryClassificationRv = Utils.findRequiredViewAsType(source, R.id.secondary_classification_rv, "field 'secondaryClassificationRv'", RecyclerView.class);
    // The search bar is kept so unbind can remove its listener. The debouncing listener drops
    // repeat clicks that come in quick succession before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'onViewClicked'");
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRv = null;
    target.secondaryClassificationRv = null;

    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
