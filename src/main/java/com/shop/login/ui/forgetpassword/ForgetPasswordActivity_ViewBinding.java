/*
 * Connects ForgetPasswordActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on the get-code, submit and close views to
 * onViewClicked. unbind reverses this by clearing the fields and removing the three listeners, and
 * it may run only once.
 */
package com.shop.login.ui.forgetpassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.shop.login.R;
import com.xw.repo.XEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ForgetPasswordActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners. The close view
     * has no matching field on the activity.
     */
    private View getCodeTvView;
    private View submitTvView;
    private View closeIvView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target,target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View v) {
        this.target = target;

        target.inputPhoneEt = Utils.findRequiredViewAsType(v,
                R.id.input_phone_et, "field 'inputPhoneEt'", XEditText.class);
        target.inputCodeEdit = Utils.findRequiredViewAsType(v,
                R.id.input_code_edit, "field 'inputCodeEdit'", XEditText.class);
        // findRequiredView throws when the id is missing, putting the given description in the
        // message. The view is then cast to RoundTextView and stored on the activity.
        View view = Utils.findRequiredView(v,
                R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view,
                R.id.get_code_tv, "field 'getCodeTv'", RoundTextView.class);
        getCodeTvView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so quick
        // repeated taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.inputPasswordEt = Utils.findRequiredViewAsType(v,
                R.id.input_password_et, "field 'inputPasswordEt'", XEditText.class);
        view = Utils.findRequiredView(v,
                R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view,
                R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.forgetPasswordTitleTv = Utils.findRequiredViewAsType(v,
                R.id.forget_password_title_tv, "field 'forgetPasswordTitleTv'", TextView.class);
        view = Utils.findRequiredView(v, R.id.close_iv,
                "method 'onViewClicked'");
        closeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputPhoneEt = null;
        target.inputCodeEdit = null;
        target.getCodeTv = null;
        target.inputPasswordEt = null;
        target.submitTv = null;
        target.forgetPasswordTitleTv = null;


        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;

        closeIvView.setOnClickListener(null);
        closeIvView = null;

    }
}
