/*
 * Fills the six view fields of an EvaluationListAdapter.ViewHolder from its row view by id: an
 * image, four texts and the dosTv action view. unbind clears them again. Each lookup throws if the
 * id is missing or the view is of another type, naming the field. unbind works once: it clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationListAdapter.ViewHolder target;

  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    // dosTv is the action view that EvaluationListAdapter labels and shows or hides on each row.
    target.dosTv = Utils.findRequiredViewAsType(source, R.id.dos_tv, "field 'dosTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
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
