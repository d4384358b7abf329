/*
 * Defines the home page's MVP roles: the Model builds calls for head data, goods by label and
 * time-kill goods; each Presenter method of the same name runs one of them, and results reach the
 * View callback with the same name. The Presenter's timeKill takes no arguments, while the View's
 * timeKill gets hour, minute and second as strings.
 */
package com.shop.main.ui.homepage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.model.NoReq;
import com.shop.base.mvp.BaseView;
import com.shop.main.bean.GoodsBean;
import com.shop.main.bean.HomeHeadBean;
import com.shop.main.request.HomeDataReq;

import retrofit2.Call;

public class HomeContract {
    interface Model {
        Call<BaseNetModel<HomeHeadBean>> getHomeHeadData(NoReq noReq);

        Call<BaseNetModel<GoodsBean>> selectGoodBylabel(HomeDataReq homeDataReq);

        /**
         * Takes the same HomeDataReq type as selectGoodBylabel; the two differ only in the request
         * passed in.
         */
        Call<BaseNetModel<GoodsBean>> timeKillDatas(HomeDataReq homeDataReq4TimeKill);
    }

    interface View extends BaseView {
        void getHomeHeadData(BaseNetModel<HomeHeadBean> homeHeadBeanBaseNetModel);

        void timeKillDatas(BaseNetModel<GoodsBean> sortGoodBeanBaseNetModel);

        void selectGoodBylabel(BaseNetModel<GoodsBean> sortGoodBeanBaseNetModel);

        void timeKill(String hour, String minute, String second);
    }

    interface Presenter {
        void getHomeHeadData(NoReq noReq);

        void selectGoodBylabel(HomeDataReq homeDataReq);

        void timeKillDatas(HomeDataReq homeDataReq4TimeKill);

        void timeKill();
    }
}
