/*
 * Builds the Retrofit call for one page of the user's comments through a UserService created by
 * ApiRequest. The call is returned unsent, so the caller must enqueue or execute it.
 */
package com.shop.user.ui.evaluationpage.alreadyevaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class AlreadyEvaluationModel implements AlreadyEvaluationContract.Model {

    @Override
    public Call<BaseNetModel<AlreadyEvaluationBean>> selectUserComment(UserReq req) {
        return ApiRequest.create(UserService.class).selectUserComment(req);
    }

}
