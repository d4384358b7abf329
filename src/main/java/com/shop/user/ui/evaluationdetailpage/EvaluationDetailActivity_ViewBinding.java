/*
 * Connects EvaluationDetailActivity's fields to their layout ids and sends back-arrow clicks to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the activity's whole
 * window, and the two-argument one looks up each id under the given root. Every lookup is
 * required. A missing id, or a view of the wrong type, throws an exception that names the field,
 * so the layout and the field declarations must stay in step.
 */
package com.shop.user.ui.evaluationdetailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.base.view.RatingBar;
import com.shop.user.R;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  private EvaluationDetailActivity target;

  private View mIvLeftClickView;

  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDetailActivity_ViewBinding(final EvaluationDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    // The view is kept so unbind can remove the listener set below.
    mIvLeftClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.userPicIv = Utils.findRequiredViewAsType(source, R.id.user_pic_iv, "field 'userPicIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.evaluationContentTv = Utils.findRequiredViewAsType(source, R.id.evaluation_content_tv, "field 'evaluationContentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding on to views from a layout that is being torn
    // down.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.userPicIv = null;
    target.userNameTv = null;
    target.mRatingBar = null;
    target.timeTv = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.ratingBar = null;
    target.evaluationContentTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops the back-arrow view's reference to the activity held through
    // target.
    mIvLeftClickView.setOnClickListener(null);
    mIvLeftClickView = null;
  }
}
