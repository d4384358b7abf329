/*
 * Binds six views and two click targets of the activity from a root view. Each click target gets a
 * DebouncingOnClickListener that passes the click on to onViewClicked, so a fast second tap is
 * dropped. The click views are kept in fields so that unbind can remove their listeners. unbind
 * clears the activity's fields, removes both listeners and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.shop.user.ui.logistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.user.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View mIvLeftView;

  private View copyTvView;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // With no root view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.kuaidiNoTv = Utils.findRequiredViewAsType(source, R.id.kuaidi_no_tv, "field 'kuaidiNoTv'", TextView.class);
    target.kuaidiGongsiTv = Utils.findRequiredViewAsType(source, R.id.kuaidi_gongsi_tv, "field 'kuaidiGongsiTv'", TextView.class);
    target.emptyWlTv = Utils.findRequiredViewAsType(source, R.id.empty_wl_tv, "field 'emptyWlTv'", TextView.class);
    target.wlRl = Utils.findRequiredViewAsType(source, R.id.wl_rl, "field 'wlRl'", RelativeLayout.class);
    // view is reused for both click targets. Each lookup's result is saved in its own field before
    // the next lookup reuses the variable.
    View view;
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.kuaidiNoTv = null;
    target.kuaidiGongsiTv = null;
    target.emptyWlTv = null;
    target.wlRl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
