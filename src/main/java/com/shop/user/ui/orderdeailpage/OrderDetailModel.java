/*
 * Supplies the network side of the order detail page. Each method creates a UserService through
 * ApiRequest.create and returns the matching Retrofit Call without running it, so the caller must
 * execute or enqueue the call to send the request.
 */
package com.shop.user.ui.orderdeailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.RefundReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class OrderDetailModel implements OrderDetailContract.Model {

    @Override
    public Call<BaseNetModel<OrderDetailBean>> orderInfoDetail(OrderOperatReq mOrderOperatReq) {
        return ApiRequest.create(UserService.class).orderInfoDetail(mOrderOperatReq);
    }

    @Override
    public Call<BaseNetModel> channelApplyRefund(RefundReq mRefundReq) {
        return ApiRequest.create(UserService.class).channelApplyRefund(mRefundReq);
    }

    @Override
    public Call<BaseNetModel> confirmReceived(OrderOperatReq mOrderOperatReq) {
        return ApiRequest.create(UserService.class).confirmReceived(mOrderOperatReq);
    }
}
