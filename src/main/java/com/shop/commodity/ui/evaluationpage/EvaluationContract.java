/*
 * Declares the three roles of the all-reviews page: the presenter asks for a page of reviews, the
 * model returns the Retrofit call for it, and the view receives the reply together with the
 * request's load-more flag.
 */
package com.shop.commodity.ui.evaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.commodity.bean.EvaluationBean;
import com.shop.commodity.request.EvaluationReq;

import retrofit2.Call;

public class EvaluationContract {

    interface Presenter {

       void selectAllComment(EvaluationReq evaluationReq, boolean isLoadMore);
    }

    interface Model {

        Call<BaseNetModel<EvaluationBean>> selectAllComment(EvaluationReq evaluationReq);
    }

    interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void selectAllComment(BaseNetModel<EvaluationBean> evaluationBean, boolean isLoadMore);

        @Override
        void showLoading();
    }
}
