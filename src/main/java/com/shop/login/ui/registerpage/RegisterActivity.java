/*
 * Runs the sign-up form, or the account-binding form when the start intent carries a request with
 * a nickname. Getting an SMS code takes two steps: the presenter first fetches an image code,
 * which LoginCodeDialog shows; the text typed there is sent with the phone to request the SMS, and
 * only a success reply starts the 60-second resend countdown. Submit checks the fields locally,
 * fills registerReq and sends it; a successful reply stores the token and user and opens the main
 * page. Text watchers restyle the submit button as the fields fill.
 */
package com.shop.login.ui.registerpage;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.shop.base.data.AccountManager;
import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.util.Utils;
import com.shop.login.R;
import com.shop.login.R2;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;
import com.shop.login.view.LoginCodeDialog;
import com.xw.repo.XEditText;

public class RegisterActivity extends BaseMvpActivity<RegisterPresent> implements RegisterContract.View {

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
    @BindView(R2.id.protocol_tv)
    TextView protocolTv;
    @BindView(R2.id.register_title_tv)
    TextView registerTitleTv;

    /**
     * initView replaces this with the intent's parcelable, which may be null; the submit handler
     * creates a new one in that case. In bind mode it keeps whatever the caller put in it, and
     * submit only adds phone, code and password.
     */
    RegisterReq registerReq = new RegisterReq();
    /**
     * Created by initTimer on the first image-code confirmation and reused for every later
     * countdown; only getVerificationCodeInFo starts it.
     */
    private CountDownTimer timer;
    /**
     * The open image-code dialog, kept so a refresh reply (type 1) can swap its picture.
     */
    private LoginCodeDialog dialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Chooses SMS code type 1 for sign-up or 3 for binding.
     */
    private boolean isRegister = true;//是否是注册  true为注册
    @Override
    public void initView() {
        // Must be attached before any click, since every network call goes through mPresenter and
        // its replies come back to this view.
        mPresenter = new RegisterPresent();
        mPresenter.attachView(this);

        registerReq = IntentUtil.getParcelableExtra(this);
        // A passed request with a nickname switches the page to binding: new title and button
        // text, and isRegister false so SMS codes are requested with type 3.
        if (registerReq != null && registerReq.getNickName() != null){
            registerTitleTv.setText("绑定账号");
            submitTv.setText("绑定");
            isRegister = false;
        }
        // Adds watchers to the three inputs so each edit recolors the submit button through
        // isEnable.
        changeText();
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
    public void onError(Throwable e) {
        // Every failure shows the same connection-error toast; the throwable is not inspected.
        ToastUtil.defaultShowConnectError();
    }


    @Override
    public void getVerificationCodeInFo() {
        timer.start();
    }


    @Override
    public void register(BaseNetModel<UserBean> result) {
        UserBean userBean = result.getData();
        AccountManager.signInToken(result.getToken());
        AccountManager.signIn(userBean);
        JumpUtil.jumpToMainPage(this, 0);
    }

    @Override
    public void validimg(BaseNetModel result,final int type) {
        if (type == 0){//获取验证码
            dialog = new LoginCodeDialog(RegisterActivity.this,result.getData().toString());
            dialog.setOnClickBottomListener(new LoginCodeDialog.OnClickBottomListener() {
                @Override
                public void sureClick(String content) {
                    // The timer is prepared before the request so getVerificationCodeInFo can
                    // start it when the reply arrives.
                    initTimer();
                    VerificationCodeReq verificationCodeReq = new VerificationCodeReq();
                    verificationCodeReq.setPhone(inputPhoneEt.getTextTrimmed());
                    // Code type 1 is asked for sign-up and 3 for binding to an account.
                    if (isRegister){
                        verificationCodeReq.setType(1);
                    }else{
                        verificationCodeReq.setType(3);
                    }
                    // The text typed in the dialog goes unchecked to the server as the image code.
                    verificationCodeReq.setImgValidCode(content);
                    mPresenter.getVerificationCode(verificationCodeReq);
                    dialog.dismiss();
                }

                @Override
                public void closeDialog() {
                    dialog.dismiss();
                }

                @Override
                public void changeCode() {
                    // A refresh asks with type 1, so the reply only updates this dialog instead of
                    // opening a second one.
                    RegisterReq registerReq = new RegisterReq();
                    mPresenter.validimg(registerReq,1);
                }
            });
            dialog.show();
        }else {//更换验证码
            if (dialog != null) {
                dialog.changeCode(result.getData().toString());
            }
        }
    }


    @OnClick({R2.id.get_code_tv, R2.id.submit_tv,R2.id.close_iv, R2.id.protocol_tv,R2.id.service_agreement_tv})
    public void onViewClicked(View view) {
        // The phone is checked before the image code is requested, so the dialog opens only for a
        // valid-looking number; the field is read again on confirm, so later edits are what gets
        // sent.
        if (view.getId() == R.id.get_code_tv) {
            String phone = inputPhoneEt.getTextTrimmed();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(getString(R.string.please_fill_in_cell_phone_number));
                return;
            }
            if (!Utils.isMobile(phone)) {
                ToastUtil.show(getString(R.string.please_enter_the_correct_phone_number));
                return;
            }
            RegisterReq registerReq = new RegisterReq();
            mPresenter.validimg(registerReq,0);
        } else if (view.getId() == R.id.submit_tv) {
            String phone = inputPhoneEt.getTextTrimmed();
            String code = inputCodeEdit.getTextTrimmed();
            String password = inputPasswordEt.getTextTrimmed();
            // Checks run in a fixed order and stop at the first failure: empty phone, empty code,
            // empty password, phone format, then the agreement box.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(getString(R.string.please_fill_in_cell_phone_number));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(getString(R.string.verification_code_must_be_filled));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(getString(R.string.please_input_password));
                return;
            }
            if (!Utils.isMobile(phone)) {
                ToastUtil.show(getString(R.string.please_enter_the_correct_phone_number));
                return;
            }
            if (!agreementCb.isChecked()){
                ToastUtil.show("请阅读并同意协议");
                return;
            }
            // registerReq is null when the page opened without a parcelable; in bind mode the
            // passed object is reused so its fields travel with the new ones.
            if (registerReq == null){
                registerReq = new RegisterReq();
            }
            registerReq.setPhone(phone);
            registerReq.setValiCode(code);
            registerReq.setPassword(password);
            mPresenter.register(registerReq);
        } else if (view.getId() == R.id.close_iv){
            finish();
        }else if (view.getId() == R.id.service_agreement_tv){
            JumpUtil.jumpToServiceAgreementPage(this);
        }else if (view.getId() == R.id.protocol_tv){
            JumpUtil.jumpToPryvacyPage(this);
        }
    }

    private void initTimer() {
        if (timer == null) {
            timer = new CountDownTimer(60*1000, 1000) {//倒计时 长度 60 * 1000，间隔 1000ms  隔一秒调用一次onTick方法
                @Override//用于间隔调用的操作放在这
                public void onTick(long millisUntilFinished) {
                    // getCodeTv becomes null once the bindings are cleared, so a late tick skips
                    // the UI work.
                    if (getCodeTv != null) {
                        getCodeTv.setClickable(false);
                        getCodeTv.setEnabled(false);
                        // Integer division floors the remainder: 59 400 ms left shows as 59s.
                        getCodeTv.setText(millisUntilFinished / 1000 + "s");
                        getCodeTv.setTextColor(getResources().getColor(R.color.color999));
                    }

                }

                @Override
                public void onFinish() {//定时结束后调用结束时的效果
                    if (getCodeTv != null) {
                        // Re-enabled with the reacquire text so the user can start the image-code
                        // step again; the next round reuses this same timer object.
                        getCodeTv.setText(R.string.reacquire);
                        getCodeTv.setClickable(true);
                        getCodeTv.setEnabled(true);
                        getCodeTv.setTextColor(getResources().getColor(R.color.general_red));
                    }
                    cancel();//定时结束后需要终止定时器
                }
            };
        }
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
     * Bound like the other views; submit refuses to send until it is checked.
     */
    @BindView(R2.id.agreement_cb)
    CheckBox agreementCb;

    /**
     * Gives phone, code and password the same afterTextChanged reaction, so the button look
     * follows all three.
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
     * Only the look changes, and it uses raw untrimmed text: a field holding only spaces turns the
     * button active, yet submit still rejects it after trimming.
     */
    private boolean isEnable() {
        if (inputPhoneEt.getText().toString().length() > 0
                && inputCodeEdit.getText().toString().length() > 0
                && inputPasswordEt.getText().toString().length() > 0) {
            submitTv.setBackgroundResource(R.drawable.bg_confirm);
            return true;
        }
        submitTv.setBackgroundResource(R.drawable.bg_gray_confirm);
        return false;
    }
}
