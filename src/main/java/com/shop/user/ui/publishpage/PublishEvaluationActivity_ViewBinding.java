/*
 * Fills the activity's view fields from its window by id and routes both the back icon and the
 * publish button to the single onViewClicked(View), which tells them apart by view id. The
 * constructor must run after the content view exists. unbind clears every field and listener and
 * throws if called again.
 */
package com.shop.user.ui.publishpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.user.R;

/**
 * Binds PublishEvaluationActivity's views; back and publish go to onViewClicked(View).
 */
public class PublishEvaluationActivity_ViewBinding implements Unbinder {
  private PublishEvaluationActivity target;

  private View mIvLeftView;

  private View confirmView;

  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target) {
    // Uses the decor view so that ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishEvaluationActivity_ViewBinding(final PublishEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this text instead of leaving the field null, so a layout change
    // fails when the screen opens.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // Passes the clicked view through so that onViewClicked can branch on its id, and debouncing
    // drops a second tap that follows at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.evaluationContentEt = Utils.findRequiredViewAsType(source, R.id.evaluation_content_et, "field 'evaluationContentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The publish button has no field, and its view is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishEvaluationActivity target = this.target;
    // target doubles as the bound flag, and null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.ratingBar = null;
    target.evaluationContentEt = null;
    target.mRecyclerView = null;

    // Removing both listeners lets the views stop referring to the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
