/*
 * Fetches the after-sales list for an order and sends the outcome to the attached view. The
 * constructor creates the model once, and goAfterSalesPage enqueues the model's call. Only a reply
 * whose status equals BaseConstant.STATUS_OK reaches the view's goAfterSalesPage. A missing body
 * or any other status shows a toast instead, and a transport failure goes to the view's onError.
 * mView must still be set when a reply arrives, because the callbacks call it directly.
 */
package com.shop.user.ui.cancelorder;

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

public class CancelOrderPresent extends BasePresenter<CancelOrderContract.View> implements CancelOrderContract.Presenter {

    private CancelOrderContract.Model model;

    public CancelOrderPresent() {
        model = new CancelOrderModel();
    }

    @Override
    public void goAfterSalesPage(OrderOperatReq orderOperatReq) {
        // enqueue returns immediately. On Android, Retrofit runs these callbacks on the main
        // thread, so they can update views.
        model.goAfterSalesPage(orderOperatReq).enqueue(new Callback<BaseNetModel<List<EvaluationListBean>>>() {
                                                         @Override
                                                         public void onResponse(Call<BaseNetModel<List<EvaluationListBean>>> call, Response<BaseNetModel<List<EvaluationListBean>>> response) {
                                                             // Retrofit gives a null body for a non-2xx HTTP
                                                             // status. In that case the busy toast appears and
                                                             // the view stays as it was.
                                                             if (response.body() == null) {
                                                                 ToastUtil.defaultNetwordBusy();
                                                                 return;
                                                             }
                                                             // Any status other than 1 leaves the view as it
                                                             // was and shows the server's message.
                                                             if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                                                                 mView.goAfterSalesPage(response.body());
                                                             } else {
                                                                 ToastUtil.show(response.body().getMsg());
                                                             }
                                                         }

                                                         @Override
                                                         public void onFailure(Call<BaseNetModel<List<EvaluationListBean>>> call, Throwable t) {
                                                             // Reached when no response is parsed at all, for
                                                             // example with no connection or an unreadable reply.
                                                             mView.onError(t);
                                                         }
                                                     }
        );
    }
}
