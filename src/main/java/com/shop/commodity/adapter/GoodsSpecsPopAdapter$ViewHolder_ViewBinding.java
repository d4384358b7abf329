/*
 * Fills GoodsSpecsPopAdapter.ViewHolder with the group title text view and the nested value list
 * from one attribute-group row, and clears both on unbind. A second unbind throws
 * IllegalStateException because the first call sets the target to null.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.base.view.MaxRecyclerView;
import com.shop.commodity.R;

public class GoodsSpecsPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecsPopAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecsPopAdapter$ViewHolder_ViewBinding(GoodsSpecsPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAttr = Utils.findRequiredViewAsType(source, R.id.mTvAttr, "field 'mTvAttr'", TextView.class);
    // The value list must be a MaxRecyclerView in the layout, or this lookup throws.
    target.itemAttrRv = Utils.findRequiredViewAsType(source, R.id.item_attr_rv, "field 'itemAttrRv'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecsPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAttr = null;
    target.itemAttrRv = null;
  }
}
