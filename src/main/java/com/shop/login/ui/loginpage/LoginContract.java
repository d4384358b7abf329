/*
 * Declares the three roles of the login screen. The model returns unexecuted Calls of raw
 * ResponseBody, and the presenter runs them. The view then receives either the logged-in envelope
 * through login or, for an unbound WeChat account, the profile through bind.
 */
package com.shop.login.ui.loginpage;

import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.login.request.LoginCheckReq;
import com.shop.login.request.LoginReq;
import com.shop.login.request.RegisterReq;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Contract for the login screen: phone and password through userGate/login, WeChat's auth code
 * through userGate/tppLoginCheck.
 */
public class LoginContract {
    interface View extends BaseView {
        void login(BaseNetModel<UserBean> result);

        void bind(RegisterReq registerReq);
    }

    interface Model {
        Call<ResponseBody> loginByMobile(LoginReq loginReq);

        Call<ResponseBody> tppLoginCheck(LoginCheckReq loginCheckReq);
    }

    interface Presenter {
        void login(LoginReq loginReq);

        void tppLoginCheck(LoginCheckReq loginCheckReq);
    }
}
