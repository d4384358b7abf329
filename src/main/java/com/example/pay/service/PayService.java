/*
 * Declares the bank-card endpoints for Retrofit; each method posts a BankReq as the body and
 * returns an unexecuted Call wrapping a BaseNetModel.
 */
package com.example.pay.service;

import com.example.pay.bean.BankListBean;
import com.example.pay.bean.UserBankInfoBean;
import com.example.pay.request.BankReq;
import com.shop.base.model.BaseNetModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {
    /**
     * These two declare BaseNetModel without a type argument, unlike the lookups below.
     */
    @POST("bank/bindCardApply")
    Call<BaseNetModel> bindCardApply(@Body BankReq bankReq);

    @POST("bank/bindCardConfirm")
    Call<BaseNetModel> bindCardConfirm(@Body BankReq bankReq);

    @POST("bank/getUserName")
    Call<BaseNetModel<UserBankInfoBean>> getUserName(@Body BankReq bankReq);

    @POST("bank/getBankAndUser")
    Call<BaseNetModel<BankListBean>> getBankAndUser(@Body BankReq bankReq);
}
