/*
 * Connects a ServicePopAdapter.ViewHolder's title and detail TextViews to a row view when
 * constructed, and clears them on unbind, which may be called only once.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.commodity.R;

/**
 * Fills titleTv and detailTv. The quoted names show up in the error for a missing view.
 */
public class ServicePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServicePopAdapter.ViewHolder target;

  /**
   * An id absent from source, or a view there that is not a TextView, makes construction throw, so
   * a bad layout fails when the holder is made.
   */
  public ServicePopAdapter$ViewHolder_ViewBinding(ServicePopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicePopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above rather than succeed.
    this.target = null;

    target.titleTv = null;
    target.detailTv = null;
  }
}
