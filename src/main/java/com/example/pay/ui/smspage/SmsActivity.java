/*
 * Runs the screen where the user types an SMS code to confirm binding a bank card. A BankReq read
 * from the intent is the shared state: both the confirm and resend clicks fill it in and hand it
 * to SmsPresent, and the presenter's success callbacks come back to bindCardConfirm or
 * bindCardApply. The resend text starts a 60-second lockout on entry and again after each
 * successful resend. A confirmed binding finishes every activity registered with AppManager, this
 * one included.
 */
package com.example.pay.ui.smspage;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pay.R;
import com.example.pay.manager.AppManager;
import com.example.pay.request.BankReq;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;

import java.util.Locale;

public class SmsActivity extends BaseMvpActivity<SmsPresent> implements SmsContract.View {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.input_sms_tip_tv)
    TextView inputSmsTipTv;
    @BindView(R.id.yzm_et)
    EditText yzmEt;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.yzxx_tv)
    TextView yzxxTv;

    /**
     * This default instance is replaced in initView by the intent's parcelable, and that object
     * then carries the code and thpinfo into every request.
     */
    BankReq bankReq = new BankReq();
    private CountDownTimer timer;
    private String thpinfo = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_sms;
    }

    @Override
    public void initView() {
        // The presenter is attached here, before any click can start a request, so its callbacks
        // can reach this view.
        mPresenter = new SmsPresent();
        mPresenter.attachView(this);
        // Registering here is what lets finishAllActivity in bindCardConfirm close this screen
        // along with the others.
        AppManager.getInstance().addActivity(this);
        mTvTitle.setText("手机短信验证");
        bankReq = IntentUtil.getParcelableExtra(this);
        // Fills the input_sms format string with the reserved mobile number from the request.
        inputSmsTipTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.input_sms), bankReq.getReservedMobile()));
        // initTimer must run first because timer stays null until it is built, so the resend text
        // starts disabled for the full 60 seconds.
        initTimer();
        timer.start();
        yzmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit so the confirm background follows whether the field
                // is empty; the returned flag is not needed here.
                isEnable();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking, and hold this screen, after it is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void bindCardConfirm(BaseNetModel baseNetModel) {
        AppManager.getInstance().finishAllActivity();
    }

    @Override
    public void bindCardApply(BaseNetModel baseNetModel) {
        // When the response has no data, the previous thpinfo is kept; otherwise the data object's
        // toString becomes the new value.
        if (baseNetModel.getData() != null) {
            bankReq.setThpinfo(baseNetModel.getData().toString());
        }
        // start() on the same timer restarts the countdown from the full 60 seconds.
        timer.start();
    }

    @OnClick({R.id.mIvLeft, R.id.yzxx_tv, R.id.time_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.yzxx_tv) {
            // Clicks are ignored while the field is empty, and the call also refreshes the button
            // background.
            if (isEnable()) {
                bankReq.setCode(yzmEt.getText().toString());
                mPresenter.bindCardConfirm(bankReq);
            }
        } else if (id == R.id.time_tv) {
            // Clears any typed code so the resend request does not carry it.
            bankReq.setCode(null);
            mPresenter.bindCardApply(bankReq);
        }
    }

    private void initTimer() {
        // The null guard keeps one timer per screen, so both start calls reuse the same countdown.
        if (timer == null) {
            // 60,000 ms in total with a tick every 1,000 ms; for example 45,300 ms left shows
            // "45s" through integer division.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // timeTv can be null once the binding's unbind has cleared it, so the view is
                    // only touched while it is still bound.
                    if (timeTv != null) {
                        timeTv.setClickable(false);
                        timeTv.setEnabled(false);
                        timeTv.setText(millisUntilFinished / 1000 + "s");
                        timeTv.setTextColor(getResources().getColor(R.color.color999));
                    }
                }

                @Override
                public void onFinish() {
                    if (timeTv != null) {
                        // The text becomes the resend label, and the view is made clickable again
                        // and turned red so the user can request a new code.
                        timeTv.setText("重新获取");
                        timeTv.setClickable(true);
                        timeTv.setEnabled(true);
                        timeTv.setTextColor(getResources().getColor(R.color.general_red));
                    }
                    cancel();
                }
            };
        }


    }

    private boolean isEnable() {
        // Any single character counts as enough to enable confirming; there is no length or digit
        // check.
        if (yzmEt.getText().toString().length() > 0) {
            yzxxTv.setBackgroundResource(R.drawable.bg_confirm);
            return true;
        } else {
            yzxxTv.setBackgroundResource(R.drawable.bg_gray_confirm);
            return false;
        }
    }

}
