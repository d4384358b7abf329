/*
 * Runs the review-detail request and sends the result back to the screen. selectUserCommentDetail
 * gets an unstarted call from the model, enqueues it and routes the outcomes: no body shows a busy
 * toast, and a body with the OK status goes to the view. Any other status gets no reaction. A
 * transport failure goes to the view's onError.
 */
package com.shop.user.ui.evaluationdetailpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.EvaluationDetailBean;
import com.shop.user.request.DefaultReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:评价详情
 */
public class EvaluationDetailPresent extends BasePresenter<EvaluationDetailContract.View> implements EvaluationDetailContract.Presenter {
    /**
     * One model serves all requests from this presenter, and each request asks it for a fresh
     * call.
     */
    private EvaluationDetailContract.Model model = new EvaluationDetailModel();

    /**
     * 评价详情
     */
    @Override
    public void selectUserCommentDetail(DefaultReq defaultReq) {
        Call<BaseNetModel<EvaluationDetailBean>> call = model.selectUserCommentDetail(defaultReq);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, so the views can be updated directly.
        call.enqueue(new Callback<BaseNetModel<EvaluationDetailBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<EvaluationDetailBean>> call, Response<BaseNetModel<EvaluationDetailBean>> response) {
                // Retrofit leaves the body null for a non-success HTTP status, so such replies
                // land here rather than in onFailure.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectUserCommentDetail(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<EvaluationDetailBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
