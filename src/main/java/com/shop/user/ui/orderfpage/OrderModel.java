/*
 * Fulfils OrderContract.Model by asking ApiRequest for a UserService and returning its Call to
 * fetch, cancel or confirm receipt of orders. Nothing is sent here; OrderPresent enqueues each
 * returned Call.
 */
package com.shop.user.ui.orderfpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.OrderBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.OrderReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class OrderModel implements OrderContract.Model {


    @Override
    public Call<BaseNetModel<OrderBean>> getOrderInfo(OrderReq req) {
        return ApiRequest.create(UserService.class).getOrderInfo(req);
    }

    @Override
    public Call<BaseNetModel> cancelOrder(OrderOperatReq req) {
        return ApiRequest.create(UserService.class).cancelOrder(req);
    }

    @Override
    public Call<BaseNetModel> confirmReceived(OrderOperatReq req) {
        return ApiRequest.create(UserService.class).confirmReceived(req);
    }

}
