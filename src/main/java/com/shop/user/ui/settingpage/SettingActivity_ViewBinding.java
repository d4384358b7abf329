/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to the views under a
 * given root. The constructor looks up each id in the source view, casts it and stores it into the
 * activity's field. For the nine clickable ids it keeps the view in its own field and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this: it clears
 * the activity fields, removes each listener and drops the references. A second unbind throws
 * because target is already null.
 */
package com.shop.user.ui.settingpage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.shop.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to mean the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * These view references exist so unbind can remove the click listeners. For mIvLeft,
   * service_agreement_tv and protocol_tv they are the only references, since the activity has no
   * field for them.
   */
  private View tvAvatarView;

  private View mIvAvatarView;

  private View mTvPhoneView;

  private View mTvResetView;

  private View mTvSignOutView;

  private View mTvNickNameView;

  private View mIvLeftView;

  private View serviceAgreementTvView;

  private View protocolTvView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The view is looked up untyped first because it serves both a field, which needs a cast, and
    // the click method, which only needs a View.
    view = Utils.findRequiredView(source, R.id.tvAvatar, "field 'tvAvatar' and method 'onViewClicked'");
    target.tvAvatar = Utils.castView(view, R.id.tvAvatar, "field 'tvAvatar'", SuperTextView.class);
    tvAvatarView = view;
    // A debouncing listener ignores further clicks until the main thread has run after the first.
    // A quick double tap therefore does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.mIvAvatar, "field 'mIvAvatar'", CircleImageView.class);
    mIvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPhone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.mTvPhone, "field 'mTvPhone'", SuperTextView.class);
    mTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReset, "field 'mTvReset' and method 'onViewClicked'");
    target.mTvReset = Utils.castView(view, R.id.mTvReset, "field 'mTvReset'", SuperTextView.class);
    mTvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSignOut, "field 'mTvSignOut' and method 'onViewClicked'");
    target.mTvSignOut = Utils.castView(view, R.id.mTvSignOut, "field 'mTvSignOut'", RoundTextView.class);
    mTvSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvNickName, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = Utils.castView(view, R.id.mTvNickName, "field 'mTvNickName'", SuperTextView.class);
    mTvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids bound only to the click method are looked up without a cast and not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onViewClicked'");
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and cleared before the rest of the work, so a repeated call fails at the
    // null check instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.tvAvatar = null;
    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvReset = null;
    target.mTvSignOut = null;
    target.mTvNickName = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the activity through target.
    tvAvatarView.setOnClickListener(null);
    tvAvatarView = null;
    mIvAvatarView.setOnClickListener(null);
    mIvAvatarView = null;
    mTvPhoneView.setOnClickListener(null);
    mTvPhoneView = null;
    mTvResetView.setOnClickListener(null);
    mTvResetView = null;
    mTvSignOutView.setOnClickListener(null);
    mTvSignOutView = null;
    mTvNickNameView.setOnClickListener(null);
    mTvNickNameView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    serviceAgreementTvView.setOnClickListener(null);
    serviceAgreementTvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
  }
}
