/*
 * Turns each favourites request into a UserService call through ApiRequest and returns it unsent.
 * One call fetches a page of favourites and one removes a favourite, and CollectPresnt enqueues
 * both.
 */
package com.shop.user.ui.collectpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.CollectBean;
import com.shop.user.request.CollectReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

/**
 * 功能描述：收藏数据类
 */
public class CollectModel implements CollectContract.Model {
    @Override
    public Call<BaseNetModel<CollectBean>> getCollectData(CollectReq req) {
        return ApiRequest.create(UserService.class).getCollectData(req);
    }

    @Override
    public Call<BaseNetModel> cancelCollect(CollectReq req) {
        return ApiRequest.create(UserService.class).cancelCollect(req);
    }
}
