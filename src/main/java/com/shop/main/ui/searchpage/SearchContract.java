/*
 * Groups the search screen's MVP interfaces; only View declares methods, the loading and error
 * callbacks from BaseView.
 */
package com.shop.main.ui.searchpage;

import com.shop.base.mvp.BaseView;

public class SearchContract {
    interface Model {
    }

    interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();
    }

    interface Presenter {
    }
}
