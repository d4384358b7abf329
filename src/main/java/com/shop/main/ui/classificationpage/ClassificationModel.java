/*
 * Returns an unexecuted Retrofit call for the goods-by-category request; the caller decides when
 * to run it.
 */
package com.shop.main.ui.classificationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.ClassificationReq;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class ClassificationModel implements ClassificationContract.Model {

    /**
     * 获取分类里面的数据
     */
    @Override
    public Call<BaseNetModel<GoodsBean>> getGoodsSort(ClassificationReq classificationReq) {
        // ApiRequest.create runs on every request, and the request object is passed to the service
        // method unchanged.
        return ApiRequest.create(HomeService.class).getSelectGoodBySid(classificationReq);
    }

}
