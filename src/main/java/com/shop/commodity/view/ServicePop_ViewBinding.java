/*
 * Binds ServicePop's service list and confirm view and forwards confirm taps to the popup's
 * no-argument onViewClicked. unbind clears both fields and detaches the listener, throwing if the
 * binding was already cleared.
 */
package com.shop.commodity.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class ServicePop_ViewBinding implements Unbinder {
  private ServicePop target;

  private View mTvConfirmView;

  public ServicePop_ViewBinding(final ServicePop target, View source) {
    this.target = target;

    View view;
    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // The clicked view is not forwarded because ServicePop has only this one clickable view and
    // its handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServicePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRv = null;
    target.mTvConfirm = null;

    // Detaching the listener releases the popup held by the anonymous class.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
