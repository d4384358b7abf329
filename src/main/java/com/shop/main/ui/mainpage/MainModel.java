/*
 * Builds the user-info request through ApiRequest and HomeService and returns the Call unexecuted;
 * the presenter enqueues it.
 */
package com.shop.main.ui.mainpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;
import com.shop.main.service.HomeService;

import retrofit2.Call;

public class MainModel implements MainContract.Model {
	@Override
	public Call<BaseNetModel<UserInfoBean>> myInfo(UserReq userReq) {
		return ApiRequest.create(HomeService.class).myInfo(userReq);
	}
}
