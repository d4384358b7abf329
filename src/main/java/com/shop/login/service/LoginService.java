/*
 * Declares the Retrofit endpoints of the login area. Each method POSTs its request object as the
 * body to a relative path and returns an unexecuted Call. The first two hand back a raw
 * ResponseBody that the caller must parse itself. The rest return a BaseNetModel wrapper.
 */
package com.shop.login.service;

import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.login.request.ForgetPasswordReq;
import com.shop.login.request.LoginCheckReq;
import com.shop.login.request.LoginReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("userGate/login")
    Call<ResponseBody> loginByMobile(@Body LoginReq request);

    @POST("userGate/tppLoginCheck")
    Call<ResponseBody> tppLoginCheck(@Body LoginCheckReq request);

    //获取验证码
    @POST("userGate/sendValiCode")
    Call<BaseNetModel> getVerificationCode(@Body VerificationCodeReq request);

    //重置密码
    @POST("userGate/resetPassword")
    Call<BaseNetModel> resetPwd(@Body ForgetPasswordReq request);

    //注册账户
    @POST("userGate/register")
    Call<BaseNetModel<UserBean>> register(@Body RegisterReq request);

    //获取图形验证码
    @POST("userGate/validimg")
    Call<BaseNetModel> validimg(@Body RegisterReq request);
}
