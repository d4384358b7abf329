/*
 * Both login paths share one callback. Either request shows the loading dialog, and any answer,
 * success or failure, hides it. The body is read once as a string so it can be parsed twice: first
 * as a UserBean envelope and, for status 2, again as a RegisterReq envelope.
 */
package com.shop.login.ui.loginpage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.login.request.LoginCheckReq;
import com.shop.login.request.LoginReq;
import com.shop.login.request.RegisterReq;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * userGate/login and userGate/tppLoginCheck answer a raw body; it is read here into the usual
 * envelope. The server's message is shown; status 1 hands the envelope to the view, and status 2
 * (a WeChat account not bound yet) hands its data, the WeChat profile, on for binding a phone.
 */
public class LoginPresent extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private LoginContract.Model model = new LoginModel();

    @Override
    public void login(LoginReq loginReq) {
        // When no view is attached, nothing is sent, because the callback writes to mView.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.loginByMobile(loginReq).enqueue(loginCallback);
    }

    @Override
    public void tppLoginCheck(LoginCheckReq loginCheckReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.tppLoginCheck(loginCheckReq).enqueue(loginCallback);
    }

    /**
     * Shared by login and tppLoginCheck, so the view cannot tell which request produced the
     * answer.
     */
    private final Callback<ResponseBody> loginCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            mView.hideLoading();
            if (response.body() == null) {
                ToastUtil.defaultNetwordBusy();
                return;
            }
            String body;
            try {
                // ResponseBody.string() consumes the body and can be called only once, hence the
                // local copy that both parses reuse.
                body = response.body().string();
            } catch (IOException e) {
                mView.onError(e);
                return;
            }
            BaseNetModel<UserBean> result = new Gson().fromJson(body, new TypeToken<BaseNetModel<UserBean>>() {}.getType());
            // The server's message is shown for every status, success included; statuses other
            // than 1 and 2 get only this toast.
            ToastUtil.show(result.getMsg());
            if (result.getStatus() == BaseConstant.STATUS_OK) {
                mView.login(result);
            } else if (result.getStatus() == 2) {
                // For example, an answer with status 2 whose data holds nickName, openId and txUrl
                // becomes a RegisterReq with those three set and the rest null.
                BaseNetModel<RegisterReq> unbound = new Gson().fromJson(body, new TypeToken<BaseNetModel<RegisterReq>>() {}.getType());
                mView.bind(unbound.getData());
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            mView.hideLoading();
            mView.onError(t);
        }
    };
}
