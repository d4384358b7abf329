/*
 * Builds the after-sales list call from UserService through ApiRequest and returns it without
 * sending it. CancelOrderPresent then enqueues it.
 */
package com.shop.user.ui.cancelorder;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.service.UserService;

import java.util.List;

import retrofit2.Call;

/**
 * Describe:   售后列表
 */
public class CancelOrderModel implements CancelOrderContract.Model {

    @Override
    public Call<BaseNetModel<List<EvaluationListBean>>> goAfterSalesPage(OrderOperatReq orderOperatReq) {
        // The request object is passed through unchanged as the call's argument.
        return ApiRequest.create(UserService.class).goAfterSalesPage(orderOperatReq);
    }
}
