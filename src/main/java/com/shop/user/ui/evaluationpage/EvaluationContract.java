/*
 * Declares the MVP roles for the evaluation center; only View has members, the loading and error
 * callbacks it takes from BaseView.
 */
package com.shop.user.ui.evaluationpage;

import com.shop.base.mvp.BaseView;

public class EvaluationContract {

    interface Model {

    }

    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

    }

    interface Presenter {

    }
}
