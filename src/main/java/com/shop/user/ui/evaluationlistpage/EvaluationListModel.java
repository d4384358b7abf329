/*
 * Builds an unstarted call for the items of an order, passing the request with its order and user
 * ids unchanged to UserService. The presenter enqueues it.
 */
package com.shop.user.ui.evaluationlistpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.service.UserService;

import java.util.List;

import retrofit2.Call;

/**
 * @Description:评价列表
 */
public class EvaluationListModel implements EvaluationListContract.Model {
    @Override
    public Call<BaseNetModel<List<EvaluationListBean>>> goCommentPage(OrderOperatReq orderOperatReq) {
        return ApiRequest.create(UserService.class).goCommentPage(orderOperatReq);
    }
}
