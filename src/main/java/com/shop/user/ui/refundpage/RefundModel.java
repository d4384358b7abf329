/*
 * Builds the two refund list calls from a UserService obtained through ApiRequest and returns them
 * unstarted; the presenter enqueues them and handles the replies.
 */
package com.shop.user.ui.refundpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.RefundBean;
import com.shop.user.request.RefundReq;
import com.shop.user.request.UserReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class RefundModel implements RefundContract.Model {
    @Override
    public Call<BaseNetModel<RefundBean>> afterSalesList(UserReq userReq) {
        return ApiRequest.create(UserService.class).afterSalesList(userReq);
    }

    @Override
    public Call<BaseNetModel> channelApplyRefund(RefundReq refundReq) {
        // One call serves both cancel and delete; the request's type is what tells them apart.
        return ApiRequest.create(UserService.class).channelApplyRefund(refundReq);
    }
}
