/*
 * Declares the logistics screen's roles: the presenter takes a LogisticsReq, the model returns an
 * unexecuted Retrofit call, and the view receives the parsed delivery info.
 */
package com.shop.user.ui.logistics;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.LogisticsBean;
import com.shop.user.request.LogisticsReq;

import retrofit2.Call;

public class LogisticsContract {
    interface Model {

        Call<BaseNetModel<LogisticsBean>> selectDeliverInfo(LogisticsReq logisticsReq);
    }

    interface View extends BaseView {

        void selectDeliverInfo(BaseNetModel<LogisticsBean> model);
    }

    interface Presenter {
        void selectDeliverInfo(LogisticsReq logisticsReq);
    }
}
