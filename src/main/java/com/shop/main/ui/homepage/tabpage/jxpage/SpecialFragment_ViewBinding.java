/*
 * Connects a SpecialFragment to its layout: the constructor finds the list, the refresh layout and
 * the empty-state text by id inside source and stores them in the fragment's fields, and unbind
 * clears them. Each lookup fails with its field description if the view is absent or of another
 * type.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.main.R;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    target.boutiqueRv = Utils.findRequiredViewAsType(source, R.id.boutique_rv, "field 'boutiqueRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boutiqueRv = null;
    target.refreshLayout = null;
    target.emptyTv = null;
  }
}
