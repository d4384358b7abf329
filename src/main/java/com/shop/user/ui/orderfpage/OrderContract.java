/*
 * Groups the order list's MVP interfaces: the Model returns unsent Retrofit calls, the Presenter
 * enqueues them, and the View gets the reply bodies back. Fetching, cancelling and confirming
 * receipt each have one method per layer.
 */
package com.shop.user.ui.orderfpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.OrderBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.OrderReq;

import retrofit2.Call;

public class OrderContract {

    interface View extends BaseView {
        /**
         * isLoadMore comes back exactly as it was given to the presenter, telling the view whether
         * to replace or extend its list.
         */
        void getOrderInfo(BaseNetModel<OrderBean> model, boolean isLoadMore);
        void cancelOrder(BaseNetModel model);
        void confirmReceived(BaseNetModel model);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

    }
    interface Presenter  {

        void getOrderInfo(OrderReq req, boolean isLoadMore);
        void cancelOrder(OrderOperatReq req);
        void confirmReceived(OrderOperatReq req);
    }
    interface Model  {
        Call<BaseNetModel<OrderBean>> getOrderInfo(OrderReq req);
        Call<BaseNetModel> cancelOrder(OrderOperatReq req);
        Call<BaseNetModel> confirmReceived(OrderOperatReq req);
    }
}
