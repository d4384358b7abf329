/*
 * Presenter for the order detail screen. Loading an order's detail, applying for a refund and
 * confirming receipt each take a Call from OrderDetailModel, enqueue it, and pass the outcome to
 * the attached view through mView. All three handle a reply the same way: a missing body shows the
 * network-busy toast and stops, a body with status BaseConstant.STATUS_OK goes to the view method
 * of the same name, and a transport failure goes to mView.onError. The refund and receipt replies
 * also toast the server's message first, whatever the status.
 */
package com.shop.user.ui.orderdeailpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.RefundReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailPresent extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * One model serves every request of this presenter. The view it reports to is the mView field
     * held by BasePresenter.
     */
    private OrderDetailContract.Model model = new OrderDetailModel();


    @Override
    public void orderInfoDetail(OrderOperatReq req) {
        model.orderInfoDetail(req).enqueue(new Callback<BaseNetModel<OrderDetailBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<OrderDetailBean>> call, Response<BaseNetModel<OrderDetailBean>> response) {

                // Retrofit leaves the body null for a non-2xx reply or an empty one, so this check
                // comes before getStatus is read.
                if(response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Any other status ends here with no message, so the view is only ever given
                // successful details.
                if(response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.orderInfoDetail(response.body());
                }

            }

            @Override
            public void onFailure(Call<BaseNetModel<OrderDetailBean>> call, Throwable t) {

                mView.onError(t);
            }
        });
    }

    @Override
    public void channelApplyRefund(RefundReq req) {
        model.channelApplyRefund(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if(response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The message is shown before the status test, so a refused refund still tells the
                // user why.
                ToastUtil.show(response.body().getMsg());
                if(response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.channelApplyRefund(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }



    @Override
    public void confirmReceived(OrderOperatReq req) {
        model.confirmReceived(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if(response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if(response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.confirmReceived(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
