/*
 * Roles for the goods-list tabs: the model builds the goods-by-label call, the presenter starts it
 * with a load-more flag, and the view gets back either the body with that flag or an error.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.HomeDataReq;

import retrofit2.Call;

public class ChosenContract {

    interface Model {
        Call<BaseNetModel<GoodsBean>> selectGoodBylabel(HomeDataReq req);
    }

    interface View extends BaseView {
        void hideLoading();

        void onError(Throwable t);

        void showLoading();

        void selectGoodBylabel(BaseNetModel<GoodsBean> response, boolean isLoadMore);
    }

    interface Presenter {
        void selectGoodBylabel(HomeDataReq req, boolean isLoadMore);
    }
}
