/*
 * Fills GoodAdapter.ViewHolder's three view fields from one inflated item, and empties them again
 * later. The constructor runs when the holder calls ButterKnife.bind, and it looks up and casts
 * each id under the item view. unbind nulls those fields and the held target, so one binding can
 * be cleared only once.
 */
package com.shop.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.main.R;

/**
 * Fills the holder's views from the item view; a missing id or another view type throws.
 */
public class GoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodAdapter.ViewHolder target;

  public GoodAdapter$ViewHolder_ViewBinding(GoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsPicIv = Utils.findRequiredViewAsType(source, R.id.goods_pic_iv, "field 'goodsPicIv'", ImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null, so it throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPicIv = null;
    target.goodsTitleTv = null;
    target.goodsPriceTv = null;
  }
}
