package com.shop.login.ui.loginpage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * The login endpoints answer a raw body; it is read here into the usual envelope. Status 1 is
 * success; otherwise the server's message is shown.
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
                BaseNetModel<UserBean> result = parse(response.body(), new TypeToken<BaseNetModel<UserBean>>() {});
                if (result == null) {
                    ToastUtil.defaultNetwordBusy();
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

    @Override
    public void tppLoginCheck(LoginCheckReq loginCheckReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.tppLoginCheck(loginCheckReq).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mView.hideLoading();
                String json = read(response.body());
                if (json == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                BaseNetModel<UserBean> result = new Gson().fromJson(json, new TypeToken<BaseNetModel<UserBean>>() {}.getType());
                if (result.getStatus() == 1) {
                    mView.login(result);
                    return;
                }
                // Not bound yet: the data carries the WeChat profile for the bind screen.
                BaseNetModel<RegisterReq> unbound = new Gson().fromJson(json, new TypeToken<BaseNetModel<RegisterReq>>() {}.getType());
                if (unbound.getData() != null && unbound.getData().getNickName() != null) {
                    mView.bind(unbound.getData());
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    private static <T> T parse(ResponseBody body, TypeToken<T> type) {
        String json = read(body);
        return json == null ? null : new Gson().<T>fromJson(json, type.getType());
    }

    private static String read(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
