/*
 * Creates a Retrofit call to UserService for one shipment's delivery info. Nothing is sent here:
 * the presenter enqueues the call and handles the reply.
 */
package com.shop.user.ui.logistics;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.LogisticsBean;
import com.shop.user.request.LogisticsReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

/**
 * 物流
 */
public class LogisticsModel implements LogisticsContract.Model {
    @Override
    public Call<BaseNetModel<LogisticsBean>> selectDeliverInfo(LogisticsReq logisticsReq) {
        return ApiRequest.create(UserService.class).selectDeliverInfo(logisticsReq);
    }
}
