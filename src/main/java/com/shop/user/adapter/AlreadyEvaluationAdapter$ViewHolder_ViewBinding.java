/*
 * Fills the four view fields of an AlreadyEvaluationAdapter.ViewHolder from its row view by id: an
 * image, two texts and a RatingBar. unbind clears them again. Each lookup throws if the id is
 * missing or the view has another type, with the field name in the message. unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.base.view.RatingBar;
import com.shop.user.R;

public class AlreadyEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlreadyEvaluationAdapter.ViewHolder target;

  public AlreadyEvaluationAdapter$ViewHolder_ViewBinding(AlreadyEvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    // The type check is against the RatingBar from com.shop.base.view, so rating_bar in the row
    // layout must be that class.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    AlreadyEvaluationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what turns a repeated unbind into the exception above.
    this.target = null;

    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.ratingBar = null;
  }
}
