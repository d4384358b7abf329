/*
 * Binds a category row holder's icon and title views from the row view, and clears them again on
 * unbind. A second unbind throws because the target is already null.
 */
package com.shop.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.main.R;

public class SecondaryClassificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondaryClassificationAdapter.ViewHolder target;

  public SecondaryClassificationAdapter$ViewHolder_ViewBinding(
      SecondaryClassificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class. The quoted field name
    // labels that failure.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondaryClassificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above stops repeated unbinding.
    this.target = null;

    target.titleIv = null;
    target.titleTv = null;
  }
}
