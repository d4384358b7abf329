/*
 * Looks up the detail picture view of a goods detail row holder when it is created and clears it
 * on unbind. A second unbind throws IllegalStateException because the holder reference is already
 * null.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class CommdifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommdifyAdapter.ViewHolder target;

  public CommdifyAdapter$ViewHolder_ViewBinding(CommdifyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.detailPic = Utils.findRequiredViewAsType(source, R.id.detail_pic, "field 'detailPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommdifyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPic = null;
  }
}
