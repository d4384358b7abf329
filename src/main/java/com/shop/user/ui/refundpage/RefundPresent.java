/*
 * Runs the refund list and cancel/delete requests asynchronously and reports to the attached view.
 * A list reply reaches the view only with STATUS_OK, along with the isLoadMore flag captured from
 * the call so the view knows whether to append. A cancel/delete reply shows the server's message
 * whatever its status, and only STATUS_OK makes the view reload.
 */
package com.shop.user.ui.refundpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.RefundBean;
import com.shop.user.request.RefundReq;
import com.shop.user.request.UserReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundPresent extends BasePresenter<RefundContract.View> implements RefundContract.Presenter {

    private RefundContract.Model model = new RefundModel();

    @Override
    public void afterSalesList(UserReq userReq, boolean isLoadMore) {
        model.afterSalesList(userReq).enqueue(new Callback<BaseNetModel<RefundBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<RefundBean>> call, Response<BaseNetModel<RefundBean>> response) {

                // An empty body shows the busy toast; a body whose status is not STATUS_OK is
                // dropped without the view hearing of it.
                if (response.body() == null) {

                    ToastUtil.defaultNetwordBusy();

                } else if (response.body().getStatus() == BaseConstant.STATUS_OK) {

                    mView.afterSalesList(response.body(), isLoadMore);

                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<RefundBean>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void channelApplyRefund(RefundReq refundReq) {
        model.channelApplyRefund(refundReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {

                if (response.body() == null) {

                    ToastUtil.defaultNetwordBusy();

                } else {

                    // The message is shown before the status check, so successes and failures
                    // alike show the server's text.
                    ToastUtil.show(response.body().getMsg());


                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {

                        mView.channelApplyRefund(response.body());

                    }

                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                // Failures go to onError, which in the refund list stops the spinners and shows a
                // connection error.
                mView.onError(t);
            }
        });
    }
}
