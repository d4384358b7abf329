/*
 * Binds ChosenFragment's three annotated view fields to views found by id in the inflated layout,
 * and clears them on unbind. findRequiredViewAsType throws when an id is missing or has the wrong
 * type, naming the field in its message.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.main.R;

public class ChosenFragment_ViewBinding implements Unbinder {
  private ChosenFragment target;

  public ChosenFragment_ViewBinding(ChosenFragment target, View source) {
    this.target = target;

    target.boutiqueRv = Utils.findRequiredViewAsType(source, R.id.boutique_rv, "field 'boutiqueRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChosenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    this.target = null;

    target.boutiqueRv = null;
    target.refreshLayout = null;
    target.emptyTv = null;
  }
}
