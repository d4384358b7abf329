/*
 * Fetches the items of an order and hands them to the list screen. goCommentPage enqueues the
 * model's call, and each callback first checks that the view is still attached. After that, a
 * missing body shows a busy toast, an OK status passes the whole reply to the view, another status
 * shows the server's message, and a transport failure goes to onError.
 */
package com.shop.user.ui.evaluationlistpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.request.OrderOperatReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:评价列表
 */
public class EvaluationListPresent extends BasePresenter<EvaluationListContract.View> implements EvaluationListContract.Presenter {
    private EvaluationListContract.Model model = new EvaluationListModel();

    /**
     * 去评价页面
     */
    @Override
    public void goCommentPage(OrderOperatReq orderOperatReq) {
        // Each request gets its own call, because a Retrofit call can be executed only once.
        Call<BaseNetModel<List<EvaluationListBean>>> call = model.goCommentPage(orderOperatReq);
        call.enqueue(new Callback<BaseNetModel<List<EvaluationListBean>>>() {
            @Override
            public void onResponse(Call<BaseNetModel<List<EvaluationListBean>>> call, Response<BaseNetModel<List<EvaluationListBean>>> response) {
                // The view is gone if the user left before the reply.
                if (!isViewAttached()) return;
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Any status other than 1 shows the server's message, and the list stays empty.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.goCommentPage(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<List<EvaluationListBean>>> call, Throwable t) {
                // This is the same guard as in onResponse, so a failure is not reported to a
                // screen that has already been left.
                if (!isViewAttached()) return;
                mView.onError(t);
            }
        });
    }
}
