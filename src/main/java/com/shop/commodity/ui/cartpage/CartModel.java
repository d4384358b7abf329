/*
 * Turns each cart request into a Retrofit Call built from ApiRequest's CommodifyService, without
 * running it.
 */
package com.shop.commodity.ui.cartpage;

import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.req.CartReq;
import com.shop.base.retrofit.ApiRequest;
import com.shop.commodity.service.CommodifyService;

import retrofit2.Call;

/**
 * Each method builds the service again through ApiRequest.create and passes the CartReq through
 * unchanged.
 */
public class CartModel implements CartContract.Model {
    @Override
    public Call<BaseNetModel<CartBean>> getCartInfo(CartReq cartReq) {
        return ApiRequest.create(CommodifyService.class)
                .getCartInfo(cartReq);
    }

    @Override
    public Call<BaseNetModel> deleteCart(CartReq cartReq) {
        return ApiRequest.create(CommodifyService.class)
                .deleteCart(cartReq);
    }

    @Override
    public Call<BaseNetModel<CartNumBean>> modifyCartNum(CartReq cartReq) {
        return ApiRequest.create(CommodifyService.class)
                .modifyCartNum(cartReq);
    }
}
