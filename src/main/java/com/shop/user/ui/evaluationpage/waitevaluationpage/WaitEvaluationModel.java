/*
 * Creates a Retrofit call to UserService for the given request. Nothing is sent here: the
 * presenter enqueues the call and handles the reply.
 */
package com.shop.user.ui.evaluationpage.waitevaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class WaitEvaluationModel implements WaitEvaluationContract.Model {
    @Override
    public Call<BaseNetModel<AlreadyEvaluationBean>> selectWaitComment(UserReq userReq) {
        return ApiRequest.create(UserService.class).selectWaitComment(userReq);
    }
}
