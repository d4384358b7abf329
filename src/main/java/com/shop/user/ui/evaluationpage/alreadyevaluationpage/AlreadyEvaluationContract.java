/*
 * Declares the MVP roles for the list of the user's evaluated items: the Model returns a Retrofit
 * Call for one page, the Presenter sends it for a request, and the View receives the page.
 */
package com.shop.user.ui.evaluationpage.alreadyevaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;

import retrofit2.Call;

public class AlreadyEvaluationContract {

    interface Model {
        Call<BaseNetModel<AlreadyEvaluationBean>> selectUserComment(UserReq req);
    }

    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        /**
         * When loadmore is false, the page replaces the shown list; when true, it is appended to
         * it.
         */
        void selectUserComment(BaseNetModel<AlreadyEvaluationBean> data, boolean loadmore);

    }

    interface Presenter {

        /**
         * The loadmore flag is passed through unchanged to the View's callback.
         */
        void selectUserComment(UserReq req, boolean loadmore);

    }
}
