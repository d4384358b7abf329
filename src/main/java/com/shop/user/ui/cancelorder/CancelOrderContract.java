/*
 * Declares the three roles of the after-sales list screen. The model returns an unsent Retrofit
 * call, and the presenter enqueues it. The view receives the parsed reply through
 * goAfterSalesPage, or a failure through onError.
 */
package com.shop.user.ui.cancelorder;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.request.OrderOperatReq;

import java.util.List;

import retrofit2.Call;

public class CancelOrderContract {
    interface View extends BaseView {
        void goAfterSalesPage(BaseNetModel<List<EvaluationListBean>> baseNetModel);

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();
    }

    interface Presenter {
        void goAfterSalesPage(OrderOperatReq orderOperatReq);
    }

    interface Model {
        Call<BaseNetModel<List<EvaluationListBean>>> goAfterSalesPage(OrderOperatReq orderOperatReq);
    }
}
