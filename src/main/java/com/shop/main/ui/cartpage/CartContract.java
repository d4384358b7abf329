/*
 * Groups the model, view and presenter roles of the cart screen. The presenter starts each
 * request, the model supplies the matching Retrofit Call, and the view receives the wrapped
 * result. Cart fetch, quantity change and delete each appear once in all three roles.
 */
package com.shop.main.ui.cartpage;

import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.base.req.CartReq;

import retrofit2.Call;

public class CartContract {
    interface Model {
        Call<BaseNetModel<CartBean>> getCartInfo(CartReq req);
        Call<BaseNetModel<CartNumBean>> modifyCartNum(CartReq req);
        Call<BaseNetModel> deleteCart(CartReq req);
    }
    interface View extends BaseView {
        /**
         * isLoadMore is carried from Presenter.getCartInfo, so the view can tell which kind of
         * request produced the data.
         */
        void getCartData(BaseNetModel<CartBean> resp, boolean isLoadMore);
        /**
         * pos is carried from Presenter.modifyCartNum so the view knows which row's quantity came
         * back.
         */
        void modifyCartNum(int pos, BaseNetModel<CartNumBean> resp);
        void deleteCart(BaseNetModel resp);

        /**
         * These BaseView methods are declared again here with no new contract.
         */
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable e);
    }
    interface Presenter {
        void getCartInfo(CartReq req, boolean isLoadMore);
        void modifyCartNum(int pos, CartReq req);
        void deleteCart(CartReq req);
    }
}
