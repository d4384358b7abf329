/*
 * Checks the phone and password locally before handing them to LoginPresent, and turns the
 * presenter's callbacks into UI: a loading dialog, a connection-error toast, storing the token and
 * user before closing, or opening registration in bind mode. The WeChat path has two halves. A
 * click sends an auth request to the WeChat app, and the returned code arrives either in the
 * starting intent or, when this screen is already running, through onNewIntent. Both routes lead
 * to checkWeChatCode, which posts the code for checking.
 */
package com.shop.login.ui.loginpage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.basepacket.BaseConstant;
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
import com.shop.login.request.LoginCheckReq;
import com.shop.login.request.LoginReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.ui.registerpage.RegisterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xw.repo.XEditText;

/**
 * Logs in with phone and password, then goes back to the screen that asked for it. Also opens
 * registration and the forgotten-password page, and starts the WeChat sign-in (which needs the
 * WeChat app). WeChat answers to the app's wxapi entry, which hands the auth code back here
 * (JumpUtil.KEY_WECHAT_CODE): a bound account signs in, an unbound one goes on to bind a phone.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresent> implements LoginContract.View {

    @BindView(R2.id.input_phone_et)
    XEditText inputPhoneEt;
    @BindView(R2.id.input_password_et)
    XEditText inputPasswordEt;

    /**
     * Created in initView with the app's WeChat id, so it exists before any click can reach the
     * WeChat branch.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The presenter is created and attached before checkWeChatCode runs, because a launching
        // intent that already carries a code calls into it at once.
        mPresenter = new LoginPresent();
        mPresenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, BaseConstant.WEI_XI_APPID, true);
        checkWeChatCode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where this screen is reused rather than recreated; without it, the new
        // intent's code would never be read.
        checkWeChatCode(intent);
    }

    private void checkWeChatCode(Intent intent) {
        String code = intent.getStringExtra(JumpUtil.KEY_WECHAT_CODE);
        // Only a present extra starts the check; an ordinary launch carries none and does nothing
        // here.
        if (code != null) {
            LoginCheckReq loginCheckReq = new LoginCheckReq();
            loginCheckReq.setCode(code);
            mPresenter.tppLoginCheck(loginCheckReq);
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
    public void onError(Throwable t) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void login(BaseNetModel<UserBean> result) {
        // The token is stored before the user, and finish then returns to whichever screen opened
        // login.
        AccountManager.signInToken(result.getToken());
        AccountManager.signIn(result.getData());
        finish();
    }

    @Override
    public void bind(RegisterReq registerReq) {
        // The unbound WeChat profile goes to RegisterActivity as an extra, and this screen stays
        // open behind it.
        IntentUtil.get().goActivity(this, RegisterActivity.class, registerReq);
    }

    @OnClick({R2.id.close_iv, R2.id.login_tv, R2.id.register_tv, R2.id.forget_password_tv, R2.id.wechat_login_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.login_tv) {
            String phone = inputPhoneEt.getTextTrimmed();
            String password = inputPasswordEt.getTextTrimmed();
            // The checks run in this order: empty phone, empty password, phone format. The first
            // failure shows its toast and stops, so no request is sent.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(getString(R.string.please_fill_in_cell_phone_number));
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
            LoginReq loginReq = new LoginReq();
            loginReq.setPhone(phone);
            loginReq.setPassword(password);
            mPresenter.login(loginReq);
        } else if (view.getId() == R.id.register_tv) {
            IntentUtil.get().goActivity(this, RegisterActivity.class);
        } else if (view.getId() == R.id.forget_password_tv) {
            JumpUtil.jumpToForgetPasswordPage(this, 0);
        } else if (view.getId() == R.id.wechat_login_tv) {
            // Without the WeChat app installed, nothing can answer the request, so only a toast is
            // shown.
            if (!api.isWXAppInstalled()) {
                ToastUtil.show(getString(R.string.login_wechat_not_installed));
                return;
            }
            api.registerApp(BaseConstant.WEI_XI_APPID);
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope, so the returned code can be exchanged for the profile
            // as well as the openId.
            req.scope = "snsapi_userinfo";
            api.sendReq(req);
        } else if (view.getId() == R.id.close_iv) {
            finish();
        }
    }
}
