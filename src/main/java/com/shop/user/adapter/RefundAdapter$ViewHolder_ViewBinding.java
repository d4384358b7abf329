/*
 * Binds the ten views of a refund row holder by id and clears them again. Each lookup in the
 * constructor finds the id under source and checks its type, and the quoted field name goes into
 * the failure message if the view is absent. unbind nulls the same fields and can run only once.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class RefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. unbind nulls it, so a second unbind throws IllegalStateException instead of
   * clearing twice.
   */
  private RefundAdapter.ViewHolder target;

  public RefundAdapter$ViewHolder_ViewBinding(RefundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.mark_tv, "field 'markTv'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.refundTypeTv = Utils.findRequiredViewAsType(source, R.id.refund_type_tv, "field 'refundTypeTv'", TextView.class);
    // The type icon is bound as an ImageView, and RefundAdapter sets its background rather than
    // its image source.
    target.refundTypeIv = Utils.findRequiredViewAsType(source, R.id.refund_type_iv, "field 'refundTypeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. The holder itself is kept; only its
    // view references are dropped.
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.markTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.refundTypeTv = null;
    target.refundTypeIv = null;
  }
}
