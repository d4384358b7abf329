/*
 * Declares the roles of the order-filling page: the presenter sends a buy-now preview, a cart
 * preview or a confirmation, the model returns a Retrofit call for each, and the view receives
 * each reply under the matching name.
 */
package com.shop.commodity.ui.orderpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.commodity.bean.GetOrderBean;
import com.shop.commodity.bean.OrderBean;
import com.shop.commodity.request.OrderConfirmReq;
import com.shop.commodity.request.OrderReq;

import retrofit2.Call;

public class OrderContract {

    interface Presenter {

        void buyNowOrder(OrderReq orderReq);

        void cartNowOrder(OrderReq orderReq);

        void orderConfirm(OrderConfirmReq orderConfirmReq);
    }

    interface Model {

        Call<BaseNetModel<OrderBean>> buyNowOrder(OrderReq orderReq);

        Call<BaseNetModel<OrderBean>> cartNowOrder(OrderReq orderReq);

        Call<BaseNetModel<GetOrderBean>> orderConfirm(OrderConfirmReq orderConfirmReq);

    }

    interface View extends BaseView {

        void buyNowOrder(BaseNetModel<OrderBean> orderBean);

        void cartNowOrder(BaseNetModel<OrderBean> orderBean);

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void orderConfirm(BaseNetModel<GetOrderBean> orderConfirmBean);

        /**
         * Called when the user has to log in again; OrderActivity then closes and opens the login
         * page.
         */
        void reLogin();

        @Override
        void showLoading();

    }
}
