/*
 * Builds unexecuted Retrofit calls for the home page data through the home service; running them
 * and handling the results is left to the caller.
 */
package com.shop.main.ui.homepage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.model.NoReq;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.bean.GoodsBean;
import com.shop.main.bean.HomeHeadBean;
import com.shop.main.request.HomeDataReq;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class HomeModel implements HomeContract.Model {

    /**
     * 获取首页数据
     */
    @Override
    public Call<BaseNetModel<HomeHeadBean>> getHomeHeadData(NoReq noReq) {
        // ApiRequest.create runs on every request, and each request object is passed to the
        // service unchanged.
        return ApiRequest.create(HomeService.class).getHomeHeadData(noReq);
    }

    @Override
    public Call<BaseNetModel<GoodsBean>> selectGoodBylabel(HomeDataReq homeDataReq) {
        return ApiRequest.create(HomeService.class).selectGoodBylabel(homeDataReq);
    }

    @Override
    public Call<BaseNetModel<GoodsBean>> timeKillDatas(HomeDataReq homeDataReq) {
        // Calls the same selectGoodBylabel service method as selectGoodBylabel above, so which
        // goods come back depends only on the fields of the request passed in.
        return ApiRequest.create(HomeService.class).selectGoodBylabel(homeDataReq);
    }
}
