package com.shop.login.ui.loginpage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.login.request.LoginReq;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * userGate/login answers a raw body; it is read here into the usual envelope. The server's message
 * is shown; status 1 hands the envelope to the view.
 */
public class LoginPresent extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private LoginContract.Model model = new LoginModel();

    @Override
    public void login(LoginReq loginReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.loginByMobile(loginReq).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                BaseNetModel<UserBean> result;
                try {
                    result = new Gson().fromJson(response.body().string(), new TypeToken<BaseNetModel<UserBean>>() {}.getType());
                } catch (IOException e) {
                    mView.onError(e);
                    return;
                }
                ToastUtil.show(result.getMsg());
                if (result.getStatus() == 1) {
                    mView.login(result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }
}
