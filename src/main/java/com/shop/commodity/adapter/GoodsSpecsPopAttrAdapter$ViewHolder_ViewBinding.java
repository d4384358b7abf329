/*
 * Binds the value row of a specification group: the optional SKU image, the value text, and the
 * container whose background marks the selection. All three are found by id in the row view.
 * unbind clears these three fields once, and a second call throws IllegalStateException.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class GoodsSpecsPopAttrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecsPopAttrAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecsPopAttrAdapter$ViewHolder_ViewBinding(GoodsSpecsPopAttrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mAttrIv = Utils.findRequiredViewAsType(source, R.id.attr_iv, "field 'mAttrIv'", ImageView.class);
    target.mTvAttr = Utils.findRequiredViewAsType(source, R.id.attr_tv, "field 'mTvAttr'", TextView.class);
    // attrLl is the view whose flexbox layout params GoodsSpecsPopAttrAdapter adjusts and whose
    // background it paints as selected or unselected.
    target.attrLl = Utils.findRequiredViewAsType(source, R.id.attr_ll, "field 'attrLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecsPopAttrAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttrIv = null;
    target.mTvAttr = null;
    target.attrLl = null;
  }
}
