/*
 * Sets the holder's icon and title views from the item view and nulls them on unbind. After that,
 * target is null, so a second unbind throws.
 */
package com.shop.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.main.R;

/**
 * Fills the holder's views from the item view; a missing id or another view type throws.
 */
public class ClassificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassificationAdapter.ViewHolder target;

  public ClassificationAdapter$ViewHolder_ViewBinding(ClassificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Requires item_classification to hold title_iv as an ImageView and title_tv as a TextView; if
    // either lookup fails, the holder is not constructed.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.titleTv = null;
  }
}
