/*
 * Wires SmsActivity's view fields and sends clicks on three views to its onViewClicked. The
 * one-argument constructor uses the window's decor view as the root for every lookup. Each
 * required lookup fails with the given description if the id is missing or has the wrong type. The
 * clicked views are kept in fields so unbind can detach their listeners and then null out
 * everything it set.
 */
package com.example.pay.ui.smspage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pay.R;

public class SmsActivity_ViewBinding implements Unbinder {
  private SmsActivity target;

  private View timeTvView;

  private View yzxxTvView;

  private View mIvLeftView;

  public SmsActivity_ViewBinding(SmsActivity target) {
    // The decor view holds the activity's whole layout, so all the ids below are searched from it.
    this(target, target.getWindow().getDecorView());
  }

  public SmsActivity_ViewBinding(final SmsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.inputSmsTipTv = Utils.findRequiredViewAsType(source, R.id.input_sms_tip_tv, "field 'inputSmsTipTv'", TextView.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // A DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzxx_tv, "field 'yzxxTv' and method 'onViewClicked'");
    target.yzxxTv = Utils.castView(view, R.id.yzxx_tv, "field 'yzxxTv'", TextView.class);
    yzxxTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is looked up only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsActivity target = this.target;
    // A second unbind fails here because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.inputSmsTipTv = null;
    target.yzmEt = null;
    target.timeTv = null;
    target.yzxxTv = null;

    timeTvView.setOnClickListener(null);
    timeTvView = null;
    yzxxTvView.setOnClickListener(null);
    yzxxTvView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
