/*
 * Passes each review-page request to the service's selectAllComment and returns the resulting
 * Call; EvaluationPresent enqueues it and handles the reply.
 */
package com.shop.commodity.ui.evaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.commodity.bean.EvaluationBean;
import com.shop.commodity.request.EvaluationReq;
import com.shop.commodity.service.CommodifyService;

import retrofit2.Call;

public class EvaluationModel implements EvaluationContract.Model{


    @Override
    public Call<BaseNetModel<EvaluationBean>> selectAllComment(EvaluationReq evaluationReq) {
        return ApiRequest.create(CommodifyService.class).selectAllComment( evaluationReq);
    }
}
