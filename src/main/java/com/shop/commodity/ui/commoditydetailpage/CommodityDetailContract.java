/*
 * Declares the three roles of the product detail screen. The Model returns unexecuted Retrofit
 * calls for loading a product, changing the cart and collecting. The Presenter takes the request
 * objects and runs those calls. The View receives the parsed responses, login prompts, loading
 * state and errors.
 */
package com.shop.commodity.ui.commoditydetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.request.AddCartReq;
import com.shop.commodity.request.CommodifyReq;
import com.shop.commodity.request.ModifyCartNumReq;

import retrofit2.Call;

public class CommodityDetailContract {
    interface View extends BaseView {
        void getCommodityData(BaseNetModel<CommodifyBean> bean);

        void addCollect(BaseNetModel bean);

        void cancelCollect(BaseNetModel bean);

        void reLogin();

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);
    }

    interface Model {

        /**
         * Returns a Call that has not been sent; the caller chooses to enqueue or execute it.
         */
        Call<BaseNetModel<CommodifyBean>> getCommodityData(CommodifyReq commodify);

        Call<BaseNetModel> addUserShoppingCart(AddCartReq request);

        Call<BaseNetModel> changeCartNum(ModifyCartNumReq request);

        Call<BaseNetModel> addCollect(CommodifyReq request);

        Call<BaseNetModel> cancelCollect(CommodifyReq request);
    }

    interface Presenter {

        void getCommodityData(CommodifyReq request);

        void addUserShoppingCart(AddCartReq addCartReq);

        void changeCartNum(ModifyCartNumReq request);

        void addCollect(CommodifyReq commodifyReq);

        void cancelCollect(CommodifyReq commodifyReq);
    }
}
