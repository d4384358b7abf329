package com.shop.login.ui.loginpage;

import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.login.request.LoginReq;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Contract for the login screen: phone and password through userGate/login.
 */
public class LoginContract {
    interface View extends BaseView {
        void login(BaseNetModel<UserBean> result);
    }

    interface Model {
        Call<ResponseBody> loginByMobile(LoginReq loginReq);
    }

    interface Presenter {
        void login(LoginReq loginReq);
    }
}
