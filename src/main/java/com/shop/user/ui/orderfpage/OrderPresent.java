/*
 * Presenter for the order list. It gets a Call from OrderModel for each request, enqueues it, and
 * reports back to OrderFragment through mView. Only fetching shows a loading dialog, which is
 * closed first in both callbacks. A reply with no body shows the network-busy toast and stops, and
 * a body with status BaseConstant.STATUS_OK goes to the view method of the same name; other
 * statuses are dropped without a message. Transport failures go to mView.onError.
 */
package com.shop.user.ui.orderfpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.OrderBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.OrderReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPresent extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    private OrderContract.Model model = new OrderModel();

    @Override
    public void getOrderInfo(OrderReq req, boolean isLoadMore) {
        // With no attached view, nothing is sent and no dialog is opened.
        if(!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getOrderInfo(req).enqueue(new Callback<BaseNetModel<OrderBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<OrderBean>> call, Response<BaseNetModel<OrderBean>> response) {
                // The dialog closes before the body checks, so it never stays open after a reply.
                mView.hideLoading();
                if(response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if(response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // isLoadMore is the caller's flag, captured by the callback and returned
                    // unchanged.
                    mView.getOrderInfo(response.body(), isLoadMore);
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<OrderBean>> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    @Override
    public void cancelOrder(OrderOperatReq req) {

        // Cancel and confirm show no dialog. On success the fragment reloads page 1 from its
        // cancelOrder and confirmReceived.
        model.cancelOrder(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {

                if(response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if(response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.cancelOrder(response.body());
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
