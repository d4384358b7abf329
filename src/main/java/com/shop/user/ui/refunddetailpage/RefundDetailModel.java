/*
 * Gets a UserService from ApiRequest and returns its refund detail call unstarted, so the
 * presenter can enqueue it and handle the reply.
 */
package com.shop.user.ui.refunddetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.RefundDetailBean;
import com.shop.user.request.DefaultReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class RefundDetailModel implements RefundDetailContract.Model {
    @Override
    public Call<BaseNetModel<RefundDetailBean>> afterSalesDetail(DefaultReq defaultReq) {
        return ApiRequest.create(UserService.class).afterSalesDetail(defaultReq);
    }
}
