/*
 * Builds the call that fetches one review's detail but does not start it. The request object goes
 * unchanged through the UserService made by ApiRequest, and the caller decides when to enqueue the
 * call.
 */
package com.shop.user.ui.evaluationdetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.EvaluationDetailBean;
import com.shop.user.request.DefaultReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

/**
 * @Description:评价详情
 */
public class EvaluationDetailModel implements EvaluationDetailContract.Model {
    @Override
    public Call<BaseNetModel<EvaluationDetailBean>> selectUserCommentDetail(DefaultReq defaultReq) {
        return ApiRequest.create(UserService.class).selectUserCommentDetail(defaultReq);
    }
}
