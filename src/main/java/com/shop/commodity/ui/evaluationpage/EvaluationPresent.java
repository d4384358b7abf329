/*
 * Sends a review-page request through EvaluationModel and routes the asynchronous reply to the
 * attached view. A body with an OK status goes to the view's selectAllComment. An empty body or
 * any other status ends the view's loading through hideLoading, and a failed call goes to onError.
 * The view must be attached before a request is sent, because the callback reads mView.
 */
package com.shop.commodity.ui.evaluationpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.bean.EvaluationBean;
import com.shop.commodity.request.EvaluationReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluationPresent extends BasePresenter<EvaluationContract.View> implements EvaluationContract.Presenter {

    private EvaluationContract.Model model;

    public EvaluationPresent(){
      model = new EvaluationModel();
    }

    @Override
    public void selectAllComment(EvaluationReq evaluationReq, boolean isLoadMore) {
        // isLoadMore is captured by the callback, so the reply reaches the view flagged the same
        // way its request was, whether as a refresh or as a load-more.
        model.selectAllComment(evaluationReq).enqueue(new Callback<BaseNetModel<EvaluationBean>>() {

            @Override
            public void onResponse(Call<BaseNetModel<EvaluationBean>> call, Response<BaseNetModel<EvaluationBean>> response) {
                // With an empty body, a toast is shown and the view ends its refresh or load-more.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    mView.hideLoading();
                    return;
                }
                // Only status 1 reaches the view. Any other status shows the server's message.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectAllComment(response.body(), isLoadMore);
                } else {
                    ToastUtil.show(response.body().getMsg());
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<EvaluationBean>> call, Throwable t) {
                // A failed call, such as one with no connection, goes to onError rather than
                // hideLoading, so the view shows its connection-error toast.
                mView.onError(t);
            }
        });
    }
}
