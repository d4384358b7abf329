/*
 * Connects the three views of a logistics row to the fields of LogisticsAdapter.ViewHolder and
 * clears them again later. ButterKnife.bind in the holder's constructor creates this object with
 * the row view. Each required lookup fails with the quoted field name when the id is missing or
 * belongs to a view of another type.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.wlStatusPic = Utils.findRequiredViewAsType(source, R.id.wl_status_pic, "field 'wlStatusPic'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlStatusPic = null;
    target.msgTv = null;
    target.timeTv = null;
  }
}
