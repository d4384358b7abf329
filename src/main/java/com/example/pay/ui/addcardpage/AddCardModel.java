/*
 * Supplies the add-card requests by building a PayService client through ApiRequest for each call
 * and returning the Call unexecuted; AddCardPresent enqueues it and handles the reply.
 */
package com.example.pay.ui.addcardpage;

import com.example.pay.bean.BankListBean;
import com.example.pay.bean.UserBankInfoBean;
import com.example.pay.request.BankReq;
import com.example.pay.service.PayService;
import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;

import retrofit2.Call;

public class AddCardModel implements AddCardContract.Model {
    @Override
    public Call<BaseNetModel<UserBankInfoBean>> getUserName(BankReq bankReq) {
        return ApiRequest.create(PayService.class).getUserName(bankReq);
    }

    @Override
    public Call<BaseNetModel<BankListBean>> getBankAndUser(BankReq bankReq) {
        return ApiRequest.create(PayService.class).getBankAndUser(bankReq);
    }
}
