/*
 * Binds the three views OrderFragment uses, looking each one up by id in the inflated layout and
 * storing it in the fragment's field; unbind nulls those fields again. findRequiredViewAsType
 * fails if a view is absent or of another type, naming the field in its message.
 */
package com.shop.user.ui.orderfpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.user.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.orderEmptyLl = Utils.findRequiredViewAsType(source, R.id.order_empty_ll, "field 'orderEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.mRefreshLayout = null;
    target.orderEmptyLl = null;
  }
}
