/*
 * Implements the model role by handing each request object to the matching CommodifyService method
 * and returning the resulting Retrofit Call unsent. Nothing here runs a request or reads a
 * response, so callers must enqueue or execute the call themselves.
 */
package com.shop.commodity.ui.commoditydetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.request.AddCartReq;
import com.shop.commodity.request.CommodifyReq;
import com.shop.commodity.request.ModifyCartNumReq;
import com.shop.commodity.service.CommodifyService;

import retrofit2.Call;

public class CommodityDetailModel  implements CommodityDetailContract.Model {

    @Override
    public Call<BaseNetModel<CommodifyBean>> getCommodityData(CommodifyReq commodify) {
        // Each method asks ApiRequest.create for the service interface on every call rather than
        // holding one in a field.
        return ApiRequest.create(CommodifyService.class).getCommodityData(commodify);
    }

    @Override
    public Call<BaseNetModel> addUserShoppingCart(AddCartReq request) {
        return ApiRequest.create(CommodifyService.class).addUserShoppingCart(request);
    }

    @Override
    public Call<BaseNetModel> changeCartNum(ModifyCartNumReq request) {
        return ApiRequest.create(CommodifyService.class).changeCartNum(request);
    }

    @Override
    public Call<BaseNetModel> addCollect(CommodifyReq request) {
        return ApiRequest.create(CommodifyService.class).addCollect(request);
    }

    @Override
    public Call<BaseNetModel> cancelCollect(CommodifyReq request) {
        return ApiRequest.create(CommodifyService.class).cancelCollect(request);
    }
}
