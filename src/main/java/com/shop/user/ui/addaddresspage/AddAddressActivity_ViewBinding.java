/*
 * Binds the add-address screen's views to fields on the activity and sends clicks on five of them
 * to the activity's single onViewClicked handler. The constructor looks up each view by id under
 * the source view, casts it to its field type and stores it on the activity. Views with a click
 * handler are also kept in private fields so that unbind can detach their listeners. unbind may
 * run once; after it the activity's view fields are null.
 */
package com.shop.user.ui.addaddresspage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.user.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; each clickable view has one such
   * field.
   */
  private View mIvLeftView;

  private View mTvLocationView;

  private View contractsIvView;

  private View mTvRightView;

  private View deleteTvView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception ButterKnife raises when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same handler and pass the clicked view, so the handler
        // can branch on its id.
        target.onViewClicked(v);
      }
    });
    // Display and input views get no listener, so they need no private field for unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTvLocation, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.mTvLocation, "field 'mTvLocation'", SuperTextView.class);
    mTvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtReminder = Utils.findRequiredViewAsType(source, R.id.mEtReminder, "field 'mEtReminder'", EditText.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'defaultSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.contracts_iv, "field 'contractsIv' and method 'onViewClicked'");
    target.contractsIv = Utils.castView(view, R.id.contracts_iv, "field 'contractsIv'", ImageView.class);
    contractsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call throws instead of unbinding twice.
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvLocation = null;
    target.mEtReminder = null;
    target.defaultSwitch = null;
    target.contractsIv = null;
    target.mTvRight = null;
    target.deleteTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mTvLocationView.setOnClickListener(null);
    mTvLocationView = null;
    contractsIvView.setOnClickListener(null);
    contractsIvView = null;
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
