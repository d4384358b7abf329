/*
 * Builds the Retrofit call for the user-info request through an ApiRequest-created HomeService,
 * returned unexecuted for the presenter to enqueue.
 */
package com.shop.main.ui.minepage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class MineModel implements MineContract.Model {
    @Override
    public Call<BaseNetModel<UserInfoBean>> myInfo(UserReq mUserReq) {
        return ApiRequest.create(HomeService.class).myInfo(mUserReq);
    }
}
