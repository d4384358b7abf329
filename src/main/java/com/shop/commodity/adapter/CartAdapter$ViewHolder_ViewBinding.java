/*
 * Connects each view field of a cart row holder to its view in the row layout and clears the
 * fields again on unbind. The constructor looks up each id in source and casts it to the field's
 * type. findRequiredViewAsType fails with a message naming the field if the view is absent or has
 * another type.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.mIvNumDecrease = Utils.findRequiredViewAsType(source, R.id.mIvNumDecrease, "field 'mIvNumDecrease'", ImageView.class);
    target.mIvNumIncrease = Utils.findRequiredViewAsType(source, R.id.mIvNumIncrease, "field 'mIvNumIncrease'", ImageView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // unbind may run only once; because target is cleared just below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference and then nulling every field releases the views the holder
    // pointed to.
    this.target = null;

    target.checkbox = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.goodsPrice = null;
    target.mIvNumDecrease = null;
    target.mIvNumIncrease = null;
    target.mTvNumber = null;
  }
}
