/*
 * Wires LoginActivity's fields and clicks to the views of a layout, and undoes this on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each of the five click ids
 * gets a debouncing listener that forwards to onViewClicked, and these views are kept in
 * clickViews so unbind can detach them.
 */
package com.shop.login.ui.loginpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.login.R;
import com.xw.repo.XEditText;

/**
 * Binds LoginActivity's two inputs and routes five clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View[] clickViews;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or belongs to another view type, so the
    // layout must keep both inputs as XEditText.
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'inputPhoneEt'", XEditText.class);
    target.inputPasswordEt = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'inputPasswordEt'", XEditText.class);
    int[] ids = {R.id.close_iv, R.id.login_tv, R.id.register_tv, R.id.forget_password_tv, R.id.wechat_login_tv};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneEt = null;
    target.inputPasswordEt = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
