/*
 * Binds ParameterPop's RecyclerView and confirm view from its content view and routes confirm
 * clicks to the popup's no-argument onViewClicked. unbind clears both fields and the click
 * listener, and it works only once.
 */
package com.shop.commodity.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class ParameterPop_ViewBinding implements Unbinder {
  private ParameterPop target;

  private View mTvConfirmView;

  public ParameterPop_ViewBinding(final ParameterPop target, View source) {
    this.target = target;

    View view;
    target.parameterRv = Utils.findRequiredViewAsType(source, R.id.parameter_rv, "field 'parameterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // The clicked view is dropped because the popup's handler takes no argument. The debouncing
    // listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParameterPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterRv = null;
    target.mTvConfirm = null;

    // Detaching the listener releases the popup captured by the anonymous class.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
