/*
 * Binds the ten views of an order row to the fields of OrderAdapter.ViewHolder and releases them.
 * The constructor runs when ButterKnife.bind is called in the holder's constructor. Each lookup
 * requires a view with the given id and type, and the quoted field description appears in the
 * error when the layout lacks that view or holds another type. unbind() may run only once: it
 * clears target before nulling the fields, so a repeated call hits the null check and throws.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.base.view.CustomRecyclerView;
import com.shop.user.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // goodsPicRv is fetched as CustomRecyclerView, so item_order must hold that class or a
    // subclass under goods_pic_rv, or the type check fails when the row is created.
    target.goodsPicRv = Utils.findRequiredViewAsType(source, R.id.goods_pic_rv, "field 'goodsPicRv'", CustomRecyclerView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.middleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.attrTv = Utils.findRequiredViewAsType(source, R.id.attr_tv, "field 'attrTv'", TextView.class);
    target.sigalIv = Utils.findRequiredViewAsType(source, R.id.sigal_iv, "field 'sigalIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPicRv = null;
    target.goodsName = null;
    target.totalPrice = null;
    target.goodsCount = null;
    target.leftTv = null;
    target.middleTv = null;
    target.rightTv = null;
    target.orderStatusTv = null;
    target.attrTv = null;
    target.sigalIv = null;
  }
}
