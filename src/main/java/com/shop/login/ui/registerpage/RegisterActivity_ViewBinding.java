/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, casts it into
 * the activity's field, and gives the five clickable views a debouncing listener that forwards to
 * onViewClicked. Those five views are also kept here so unbind can detach their listeners and null
 * every field it set. Lookups are required, so a missing or wrongly typed view fails at bind time
 * with the quoted field name in the error.
 */
package com.shop.login.ui.registerpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.shop.login.R;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View getCodeTvView;

  private View closeIvView;

  private View submitTvView;

  private View protocolTvView;

  private View serviceAgreementTvView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", XEditText.class);
    target.inputCodeEdit = Utils.findRequiredViewAsType(source, R.id.input_code_edit, "field 'inputCodeEdit'", XEditText.class);
    // Fetched first as a plain View because the same object serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", RoundTextView.class);
    getCodeTvView = view;
    // Debouncing drops repeat clicks in quick succession, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputPasswordEt = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'inputPasswordEt'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registerTitleTv = Utils.findRequiredViewAsType(source, R.id.register_title_tv, "field 'registerTitleTv'", TextView.class);
    // close_iv and service_agreement_tv have no field in the activity; only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_tv, "method 'onViewClicked'");
    serviceAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout even if the activity object
    // lives on.
    target.inputPhoneEt = null;
    target.inputCodeEdit = null;
    target.getCodeTv = null;
    target.inputPasswordEt = null;
    target.submitTv = null;
    target.agreementCb = null;
    target.protocolTv = null;
    target.registerTitleTv = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    serviceAgreementTvView.setOnClickListener(null);
    serviceAgreementTvView = null;
  }
}
