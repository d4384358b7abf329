/*
 * Each call builds a LoginService through ApiRequest.create and returns its Call; nothing runs
 * until enqueue or execute is called.
 */
package com.shop.login.ui.loginpage;

import com.shop.base.retrofit.ApiRequest;
import com.shop.login.request.LoginCheckReq;
import com.shop.login.request.LoginReq;
import com.shop.login.service.LoginService;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Returns the login calls unexecuted; the presenter enqueues them.
 */
public class LoginModel implements LoginContract.Model {

    /**
     * Named loginByMobile here to match the service method, while the presenter exposes it as
     * login.
     */
    @Override
    public Call<ResponseBody> loginByMobile(LoginReq loginReq) {
        return ApiRequest.create(LoginService.class).loginByMobile(loginReq);
    }

    @Override
    public Call<ResponseBody> tppLoginCheck(LoginCheckReq loginCheckReq) {
        return ApiRequest.create(LoginService.class).tppLoginCheck(loginCheckReq);
    }
}
