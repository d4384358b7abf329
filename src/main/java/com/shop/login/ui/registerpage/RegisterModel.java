/*
 * Turns each sign-up request into an unsent Retrofit Call on LoginService, building the service
 * through ApiRequest.create on every invocation; the presenter decides when to enqueue it. No
 * state is held between calls.
 */
package com.shop.login.ui.registerpage;

import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;
import com.shop.login.service.LoginService;

import retrofit2.Call;

public class RegisterModel implements RegisterContract.Model {


    @Override
    public Call<BaseNetModel> getVerificationCode(VerificationCodeReq verificationCodeReq) {
        return ApiRequest.create(LoginService.class).getVerificationCode(verificationCodeReq);
    }

    @Override
    public Call<BaseNetModel<UserBean>> register(RegisterReq registerReq) {
        return ApiRequest.create(LoginService.class).register(registerReq);
    }

    @Override
    public Call<BaseNetModel> validimg(RegisterReq registerReq) {
        // The activity sends a newly constructed RegisterReq with no fields set for this request.
        return ApiRequest.create(LoginService.class).validimg(registerReq);
    }

}
