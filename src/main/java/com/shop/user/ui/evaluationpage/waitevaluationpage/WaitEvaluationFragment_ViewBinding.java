/*
 * Fills the fragment's three view fields from a root view. Utils.findRequiredViewAsType throws if
 * an id is absent or the view has the wrong type. unbind clears the fields, and once the target is
 * cleared a second unbind throws.
 */
package com.shop.user.ui.evaluationpage.waitevaluationpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.user.R;

public class WaitEvaluationFragment_ViewBinding implements Unbinder {
  private WaitEvaluationFragment target;

  @UiThread
  public WaitEvaluationFragment_ViewBinding(WaitEvaluationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEvaluationFragment target = this.target;
    // The target is nulled on the first call, so calling unbind twice fails loudly and does not
    // silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.emptyLl = null;
  }
}
