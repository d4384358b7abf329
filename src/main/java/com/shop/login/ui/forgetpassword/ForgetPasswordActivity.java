/*
 * Runs the password reset screen: it collects a phone number, an SMS code and a new password and
 * sends them through ForgetPasswordPresent, which calls back into the View methods here. The
 * get-code button checks the phone, then asks for an image code with from 0. That answer opens a
 * LoginCodeDialog; confirming it creates the countdown timer and requests the SMS code, and the
 * timer starts only when that request succeeds. The dialog's refresh asks again with from 1, which
 * only swaps the image. Submit validates the three fields and requests the reset, while text
 * watchers recolour the submit button as fields fill.
 */
package com.shop.login.ui.forgetpassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.util.Utils;
import com.shop.login.R;
import com.shop.login.R2;
import com.shop.login.request.ForgetPasswordReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;
import com.shop.login.ui.loginpage.LoginActivity;
import com.shop.login.view.LoginCodeDialog;
import com.xw.repo.XEditText;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresent> implements ForgetPasswordContract.View {

    @BindView(R2.id.input_phone_et)
    XEditText inputPhoneEt;
    @BindView(R2.id.input_code_edit)
    XEditText inputCodeEdit;
    @BindView(R2.id.get_code_tv)
    RoundTextView getCodeTv;
    @BindView(R2.id.input_password_et)
    XEditText inputPasswordEt;
    @BindView(R2.id.submit_tv)
    TextView submitTv;
    @BindView(R2.id.forget_password_title_tv)
    TextView forgetPasswordTitleTv;
    /**
     * Mode read from the intent extra in initView. A value of 1 shows the change-password title
     * and opens LoginActivity after a reset. Any other value, including the default 0, shows the
     * forgot-password title and just finishes.
     */
    private int type = 0;
    /**
     * Built once by initTimer and reused for later sends. getVerificationCodeInFo starts it, so
     * initTimer must have run first, which sureClick ensures before sending the request.
     */
    private CountDownTimer timer;

    /**
     * Kept so a refresh answer (from 1) can update the image in the dialog that the first answer
     * (from 0) opened.
     */
    private LoginCodeDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, so the click handlers and callbacks depend
        // on initView having run.
        mPresenter = new ForgetPasswordPresent();
        mPresenter.attachView(this);
        type = getIntent().getIntExtra("com.wudou.forgetpassword.key", 0);
        if (type == 1) {
            forgetPasswordTitleTv.setText("修改密码");
        } else {
            forgetPasswordTitleTv.setText("忘记密码");
        }
        changeText();
    }

    @Override
    public void successResetPassword(BaseNetModel baseNetModel) {
        if (type == 1) {
            IntentUtil.get().goActivity(this, LoginActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void validimg(BaseNetModel baseNetModel, int  from) {
        // from 0 comes from the get-code button and opens a new dialog. Any other value comes from
        // the dialog's own refresh and reuses the stored dialog.
        if (from==0){
            dialog=new LoginCodeDialog(this,baseNetModel.getData().toString());
            dialog.setOnClickBottomListener(new LoginCodeDialog.OnClickBottomListener() {
                @Override
                public void sureClick(String editCode) {
                    // The timer is created before the request so that it exists when a successful
                    // answer reaches getVerificationCodeInFo.
                    initTimer();
                    VerificationCodeReq request = new VerificationCodeReq();
                    request.setPhone(inputPhoneEt.getTextTrimmed());
                    request.setType(2);
                    request.setImgValidCode(editCode);
                    mPresenter.getVerificationCode(request);
                    // The dialog closes as soon as the request is queued, before its answer
                    // arrives.
                    dialog.dismiss();
                }

                @Override
                public void closeDialog() {
                    dialog.dismiss();
                }

                @Override
                public void changeCode() {
                    RegisterReq request = new RegisterReq();
                    // Asks for a fresh image with from 1, so validimg replaces the image instead
                    // of opening a second dialog.
                    mPresenter.validimg(request,1);
                }
            }).show();
        }else {
            dialog.changeCode(baseNetModel.getData().toString());
        }

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void getVerificationCodeInFo() {
        timer.start();
    }

    @OnClick({R2.id.get_code_tv, R2.id.submit_tv, R2.id.close_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the phone is needed to ask for a code. Emptiness is checked before the format, so
        // an empty field gets the fill-in message rather than the wrong-number one.
        if (id == R.id.get_code_tv) {
            String phone = inputPhoneEt.getTextTrimmed();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(getString(R.string.please_fill_in_cell_phone_number));
                return;
            } else if (!Utils.isMobile(phone)) {
                ToastUtil.show(getString(R.string.please_enter_the_correct_phone_number));
                return;
            }
            RegisterReq request = new RegisterReq();
            mPresenter.validimg(request,0);
        } else if (id == R.id.submit_tv) {
            String phone = inputPhoneEt.getTextTrimmed();
            String code = inputCodeEdit.getTextTrimmed();
            String password = inputPasswordEt.getTextTrimmed();
            // Empty fields are reported in the order phone, code, password, and only then is the
            // phone checked for format. The first failure shows its message and stops the submit.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(getString(R.string.please_fill_in_cell_phone_number));
                return;
            } else if (TextUtils.isEmpty(code)) {
                ToastUtil.show(getString(R.string.verification_code_must_be_filled));
                return;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.show(getString(R.string.please_input_password));
                return;
            } else if (!Utils.isMobile(phone)) {
                ToastUtil.show(getString(R.string.please_enter_the_correct_phone_number));
                return;
            }

            ForgetPasswordReq request = new ForgetPasswordReq();
            request.setPhone(phone);
            request.setPassword(password);
            request.setValiCode(code);
            mPresenter.resetPwd(request);
        }else if (id==R.id.close_iv){
            finish();
        }
    }


    private void initTimer() {
        if (timer == null)
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check covers ticks that arrive after unbind has cleared getCodeTv.
                    if (getCodeTv != null) {
                        getCodeTv.setClickable(false);
                        getCodeTv.setEnabled(false);
                        getCodeTv.setText(millisUntilFinished / 1000 + "s");
                        getCodeTv.setTextColor(getResources().getColor(R.color.color999));

                    }
                }

                @Override
                public void onFinish() {
                    // At the end the button is re-enabled with the reacquire label and red text,
                    // so the user can ask for a code again.
                    if (getCodeTv != null) {
                        getCodeTv.setText(R.string.reacquire);
                        getCodeTv.setClickable(true);
                        getCodeTv.setEnabled(true);
                        getCodeTv.setTextColor(getResources().getColor(R.color.general_red));
                    }
                    cancel();
                }
            };
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking and hold this page until it ends.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each of the three fields gets a watcher that re-runs isEnable after every edit, keeping the
     * submit button's look in step with the field contents.
     */
    private void changeText() {
        inputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });

        inputCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });
        inputPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEnable();
            }
        });

    }

    /**
     * Uses the untrimmed text, so a field holding only spaces counts as filled. It changes only
     * the background, and the submit click still runs its own checks.
     */
    private boolean isEnable() {
        String phone = inputPhoneEt.getText().toString();
        String code = inputCodeEdit.getText().toString();
        String password = inputPasswordEt.getText().toString();
        if (phone.length() > 0 && code.length() > 0 && password.length() > 0) {
            submitTv.setBackgroundResource(R.drawable.bg_confirm);
            return true;
        } else {
            submitTv.setBackgroundResource(R.drawable.bg_gray_confirm);
            return false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and hooks up onViewClicked through
        // ForgetPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
