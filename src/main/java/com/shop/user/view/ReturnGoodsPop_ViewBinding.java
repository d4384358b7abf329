/*
 * Connects a ReturnGoodsPop to its views: the constructor finds the reasons list and the confirm
 * text in the given source view and stores them in the target's fields. It also routes taps on the
 * confirm view to target.onViewClicked(). unbind() reverses all of this and may run only once.
 */
package com.shop.user.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.user.R;

/**
 * Binds reason_rv and mTvConfirm for ReturnGoodsPop; confirm calls onViewClicked().
 */
public class ReturnGoodsPop_ViewBinding implements Unbinder {
  private ReturnGoodsPop target;

  /**
   * Kept so unbind() can still detach the click listener after the target's own field has been
   * nulled.
   */
  private View mTvConfirmView;

  public ReturnGoodsPop_ViewBinding(final ReturnGoodsPop target, View source) {
    this.target = target;

    View view;
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding one to
    // onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnGoodsPop target = this.target;
    // A second unbind() finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonRv = null;
    target.mTvConfirm = null;

    // Removing the listener stops a later tap on the view from reaching the released target.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
