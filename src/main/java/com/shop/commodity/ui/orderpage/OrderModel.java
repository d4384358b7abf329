/*
 * Builds the three order network calls by creating a CommodifyService through ApiRequest.create on
 * every request and returning the Retrofit Call unexecuted, so the presenter decides when and how
 * to run it. The class holds no state of its own.
 */
package com.shop.commodity.ui.orderpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.commodity.bean.GetOrderBean;
import com.shop.commodity.bean.OrderBean;
import com.shop.commodity.request.OrderConfirmReq;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.service.CommodifyService;

import retrofit2.Call;

public class OrderModel implements OrderContract.Model {
    @Override
    public Call<BaseNetModel<OrderBean>> buyNowOrder(OrderReq req) {
        return ApiRequest.create(CommodifyService.class).buyNowOrder(req);
    }

    @Override
    public Call<BaseNetModel<OrderBean>> cartNowOrder(OrderReq req) {
        return ApiRequest.create(CommodifyService.class).cartNowOrder(req);
    }

    @Override
    public Call<BaseNetModel<GetOrderBean>> orderConfirm(OrderConfirmReq req) {
        return ApiRequest.create(CommodifyService.class).orderConfirm(req);
    }

}
