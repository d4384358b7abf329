package com.shop.user.ui.evaluationpage.alreadyevaluationpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlreadyEvaluationPresent extends BasePresenter<AlreadyEvaluationContract.View> implements AlreadyEvaluationContract.Presenter {

    private AlreadyEvaluationContract.Model model;

    public AlreadyEvaluationPresent() {
        model = new AlreadyEvaluationModel();
    }

    @Override
    public void selectUserComment(UserReq req, final boolean loadmore) {
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // so the view can be updated directly.
        model.selectUserComment(req).enqueue(new Callback<BaseNetModel<AlreadyEvaluationBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<AlreadyEvaluationBean>> call, Response<BaseNetModel<AlreadyEvaluationBean>> response) {
                // The view is gone if the user left before the reply.
                if (!isViewAttached()) return;
                // A response without a body, such as a non-2xx status, shows a toast and ends the
                // view's indicators.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    mView.hideLoading();
                    return;
                }
                // Only status 1 reaches the view's list; any other status shows the server's message
                // and ends the indicators.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectUserComment(response.body(), loadmore);
                } else {
                    ToastUtil.show(response.body().getMsg());
                    mView.hideLoading();
                }

            }

            @Override
            public void onFailure(Call<BaseNetModel<AlreadyEvaluationBean>> call, Throwable t) {
                if (!isViewAttached()) return;
                // Network and conversion failures go to the view, which stops both indicators and
                // shows a toast.
                mView.onError(t);
            }
        });
    }

}
