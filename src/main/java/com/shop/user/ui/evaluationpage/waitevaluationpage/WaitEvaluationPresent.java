package com.shop.user.ui.evaluationpage.waitevaluationpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches a page of items awaiting review asynchronously and forwards successful results to the
 * attached view.
 */
public class WaitEvaluationPresent extends BasePresenter<WaitEvaluationContract.View> implements WaitEvaluationContract.Presenter {
    private WaitEvaluationContract.Model model;

    public WaitEvaluationPresent() {
        model = new WaitEvaluationModel();
    }

    @Override
    public void selectWaitComment(UserReq userReq, boolean isLoadMore){
        model.selectWaitComment(userReq).enqueue(new Callback<BaseNetModel<AlreadyEvaluationBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<AlreadyEvaluationBean>> call, Response<BaseNetModel<AlreadyEvaluationBean>> response) {
                // The view is gone if the user left before the reply.
                if (!isViewAttached()) return;
                // A null body, as Retrofit gives for a non-2xx response, shows a busy toast and
                // ends the view's spinners.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    mView.hideLoading();
                    return;
                }
                // Only status 1 counts as success; any other status shows the server's message and
                // ends the view's spinners.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectWaitComment(response.body(), isLoadMore);
                } else {
                    ToastUtil.show(response.body().getMsg());
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<AlreadyEvaluationBean>> call, Throwable t) {
                if (!isViewAttached()) return;
                mView.onError(t);
            }
        });
    }
}
