/*
 * Connects the row views of the evaluation list item to the fields of
 * EvaluationListAdapter.ViewHolder, and later clears them. The constructor looks up each view by
 * id in the inflated row and stores it on the holder. unbind nulls the same seven fields and can
 * run only once.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.base.view.RatingBar;
import com.shop.commodity.R;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private EvaluationListAdapter.ViewHolder target;

  @UiThread
  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the row layout must contain all seven ids with these view classes.
    target.userPicIv = Utils.findRequiredViewAsType(source, R.id.user_pic_iv, "field 'userPicIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.contextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTv'", TextView.class);
    target.attrTv = Utils.findRequiredViewAsType(source, R.id.attr_tv, "field 'attrTv'", TextView.class);
    target.evaluationPicRv = Utils.findRequiredViewAsType(source, R.id.evaluation_pic_rv, "field 'evaluationPicRv'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPicIv = null;
    target.userNameTv = null;
    target.ratingBar = null;
    target.contextTv = null;
    target.attrTv = null;
    target.evaluationPicRv = null;
    target.timeTv = null;
  }
}
