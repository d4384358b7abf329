/*
 * Builds the category page's two Retrofit calls from the home service. Each method creates the
 * service afresh and returns the call unstarted, so the presenter decides when to enqueue it.
 */
package com.shop.main.ui.categorypage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.request.ProductBrandReq;
import com.shop.main.request.ProductCategoryResp;
import com.shop.main.request.UserReq;
import com.shop.main.service.HomeService;

import java.util.List;

import retrofit2.Call;

public class CategoryModel implements CategoryContract.Model{

    @Override
    public Call<BaseNetModel<List<ProductCategoryResp>>> getProductCategory(UserReq mReq) {
        return ApiRequest.create(HomeService.class).getProductCategory(mReq);
    }

    @Override
    public Call<BaseNetModel<List<ProductCategoryResp>>> getProductBrandById(ProductBrandReq mReq) {
        return ApiRequest.create(HomeService.class).getProductBrandById(mReq);
    }
}
