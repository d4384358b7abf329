/*
 * Finds CollectActivity's two title text views, the swipe-menu list, the refresh layout and the
 * empty-state layout by id. It also makes a tap on mIvLeft call onViewClicked. unbind nulls every
 * bound field and removes the click listener, and after that the binding cannot be used again. The
 * one-argument constructor searches the window's decor view.
 */
package com.shop.user.ui.collectpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.user.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View viewIvLeft;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.collectRv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collectRv'", SwipeMenuRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.collectEmptyLl = Utils.findRequiredViewAsType(source, R.id.collect_empty_ll, "field 'collectEmptyLl'", LinearLayout.class);
    // mIvLeft only gets a click handler here; the activity has no field for it, so unbind only
    // needs to clear the listener.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    // DebouncingOnClickListener ignores a repeat tap that comes right after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.collectRv = null;
    target.mRefreshLayout = null;
    target.collectEmptyLl = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
