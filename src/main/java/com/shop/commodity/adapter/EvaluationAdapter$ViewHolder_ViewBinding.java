/*
 * Binds the six view fields of a review row holder to their views: avatar, nickname, star rating,
 * text, attributes and the nested picture list. Each lookup fails with a message naming the field
 * if the id is absent or the view has another type. unbind nulls the same six fields and may be
 * called only once.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.base.view.RatingBar;
import com.shop.commodity.R;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userPicIv = Utils.findRequiredViewAsType(source, R.id.user_pic_iv, "field 'userPicIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.contextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTv'", TextView.class);
    target.attrTv = Utils.findRequiredViewAsType(source, R.id.attr_tv, "field 'attrTv'", TextView.class);
    target.evaluationPicRv = Utils.findRequiredViewAsType(source, R.id.evaluation_pic_rv, "field 'evaluationPicRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    // This check makes a second unbind throw rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPicIv = null;
    target.userNameTv = null;
    target.ratingBar = null;
    target.contextTv = null;
    target.attrTv = null;
    target.evaluationPicRv = null;
  }
}
