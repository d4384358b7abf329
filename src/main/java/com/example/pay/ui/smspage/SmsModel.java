/*
 * Builds a new PayService proxy through ApiRequest on each call and returns the request without
 * running it; SmsPresent enqueues it.
 */
package com.example.pay.ui.smspage;

import com.example.pay.request.BankReq;
import com.example.pay.service.PayService;
import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;

import retrofit2.Call;

public class SmsModel implements SmsContract.Model {
    @Override
    public Call<BaseNetModel> bindCardConfirm(BankReq bankReq) {
        return ApiRequest.create(PayService.class).bindCardConfirm(bankReq);
    }

    @Override
    public Call<BaseNetModel> bindCardApply(BankReq bankReq) {
        return ApiRequest.create(PayService.class).bindCardApply(bankReq);
    }
}
