/*
 * Supplies the network calls for the password reset screen. On every call it asks
 * ApiRequest.create for a LoginService and returns its Call unexecuted for ForgetPasswordPresent
 * to enqueue. The three methods map one to one onto the send-code, reset-password and image-code
 * endpoints.
 */
package com.shop.login.ui.forgetpassword;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.login.request.ForgetPasswordReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;
import com.shop.login.service.LoginService;

import retrofit2.Call;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Call<BaseNetModel> getVerificationCode(VerificationCodeReq request) {
        return ApiRequest.create(LoginService.class).getVerificationCode(request);
    }

    @Override
    public Call<BaseNetModel> resetPwd(ForgetPasswordReq request) {
        return ApiRequest.create(LoginService.class).resetPwd(request);
    }

    @Override
    public Call<BaseNetModel> validimg(RegisterReq request) {
        return ApiRequest.create(LoginService.class).validimg(request);
    }
}
