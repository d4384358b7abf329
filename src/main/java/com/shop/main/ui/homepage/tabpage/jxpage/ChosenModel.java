/*
 * Builds the Retrofit call for goods of a label through HomeService. The call is returned
 * unstarted, so the presenter decides when to enqueue it.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.HomeDataReq;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class ChosenModel implements ChosenContract.Model {


    @Override
    public Call<BaseNetModel<GoodsBean>> selectGoodBylabel(HomeDataReq req) {
        return ApiRequest.create(HomeService.class).selectGoodBylabel(req);
    }

}
