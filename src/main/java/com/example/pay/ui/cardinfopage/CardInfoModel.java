/*
 * Builds, without running them, the two Retrofit calls for the card-info screen, each from a
 * PayService created through ApiRequest at call time; the presenter enqueues them.
 */
package com.example.pay.ui.cardinfopage;

import com.example.pay.bean.BankListBean;
import com.example.pay.request.BankReq;
import com.example.pay.service.PayService;
import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;

import retrofit2.Call;

public class CardInfoModel implements CardInfoContract.Model {
    @Override
    public Call<BaseNetModel<BankListBean>> getBankAndUser(BankReq bankReq) {
        return ApiRequest.create(PayService.class).getBankAndUser(bankReq);
    }

    @Override
    public Call<BaseNetModel> bindCardApply(BankReq bankReq) {
        return ApiRequest.create(PayService.class).bindCardApply(bankReq);
    }


}
