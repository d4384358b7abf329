/*
 * Runs the refund detail request asynchronously and passes the outcome to the attached view.
 */
package com.shop.user.ui.refunddetailpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.RefundDetailBean;
import com.shop.user.request.DefaultReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundDetailPresent extends BasePresenter<RefundDetailContract.View> implements RefundDetailContract.Presenter {



    private RefundDetailContract.Model model = new RefundDetailModel();

    @Override
    public void afterSalesDetail(DefaultReq defaultReq) {
        // enqueue returns at once, and the callback later takes one of three paths. An empty body
        // shows the network busy toast. A body with STATUS_OK goes to the view. Any other status
        // is dropped without the view hearing of it.
        model.afterSalesDetail(defaultReq).enqueue(new Callback<BaseNetModel<RefundDetailBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<RefundDetailBean>> call, Response<BaseNetModel<RefundDetailBean>> response) {

                if (response.body() == null) {

                    ToastUtil.defaultNetwordBusy();

                } else if (response.body().getStatus() == BaseConstant.STATUS_OK) {

                    mView.afterSalesDetail(response.body());

                }

            }

            @Override
            public void onFailure(Call<BaseNetModel<RefundDetailBean>> call, Throwable t) {
                // A transport failure, such as no connection, is passed to the view's onError.
                mView.onError(t);
            }
        });
    }
}
