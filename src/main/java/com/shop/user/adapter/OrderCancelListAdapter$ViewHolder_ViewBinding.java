/*
 * Binds the six views of an OrderCancelListAdapter row to its ViewHolder fields and clears them on
 * unbind(). Each findRequiredViewAsType call fails as soon as the row layout lacks the id or holds
 * another view type, and it names the field in its message.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class OrderCancelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCancelListAdapter.ViewHolder target;

  @UiThread
  public OrderCancelListAdapter$ViewHolder_ViewBinding(OrderCancelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    // dosTv is the button whose text and click handling OrderCancelListAdapter switches on order
    // status.
    target.dosTv = Utils.findRequiredViewAsType(source, R.id.dos_tv, "field 'dosTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelListAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind() throws here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.dosTv = null;
  }
}
