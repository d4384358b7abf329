/*
 * Builds Retrofit calls for the cart endpoints of HomeService: loading a page, deleting items and
 * changing a quantity. Each method only returns the Call and leaves enqueuing it to CartPresent.
 */
package com.shop.main.ui.cartpage;

import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.req.CartReq;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class CartModel implements CartContract.Model {

    @Override
    public Call<BaseNetModel<CartBean>> getCartInfo(CartReq cartReq) {
        return ApiRequest.create(HomeService.class).getCartInfo(cartReq);
    }

    @Override
    public Call<BaseNetModel> deleteCart(CartReq cartReq) {
        return ApiRequest.create(HomeService.class).deleteCart(cartReq);
    }

    @Override
    public Call<BaseNetModel<CartNumBean>> modifyCartNum(CartReq cartReq) {
        return ApiRequest.create(HomeService.class).modifyCartNum(cartReq);
    }
}
