/*
 * Declares the cart screen's three roles. The presenter takes requests from the activity, the
 * model turns each request into a Retrofit Call, and the view receives the parsed results or the
 * error.
 */
package com.shop.commodity.ui.cartpage;

import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.base.req.CartReq;

import retrofit2.Call;

public class CartContract {
    /**
     * Each request method has a matching View callback; modifyCartNum carries the row position
     * through to it.
     */
    interface Presenter {
        void getCartInfo(CartReq cartReq, boolean isLoadMore);

        void deleteCart(CartReq cartReq);

        void modifyCartNum(int position, CartReq cartReq);
    }

    /**
     * Callbacks into the cart screen; BaseView comes from the shared mvp package.
     */
    interface View extends BaseView {
        void getCartData(BaseNetModel<CartBean> cartBean, boolean isLoadMore);

        /**
         * A load-more request failed, so the page it asked for is still to be loaded.
         */
        void loadMoreFailed();

        void deleteCart(BaseNetModel baseNetModel);

        void modifyCartNum(int position, BaseNetModel<CartNumBean> cartNumBean);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    /**
     * Returns Calls that have not been run yet, so the caller decides when and how to execute
     * them.
     */
    interface Model {
        //获取购物车数据
        Call<BaseNetModel<CartBean>> getCartInfo(CartReq cartReq);

        //删除购物车商品
        Call<BaseNetModel> deleteCart(CartReq cartReq);

        //修改购物车商品数量
        Call<BaseNetModel<CartNumBean>> modifyCartNum(CartReq cartReq);
    }
}
