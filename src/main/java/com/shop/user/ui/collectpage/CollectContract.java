/*
 * Declares the roles of the favourites screen. The model returns unsent Retrofit calls for
 * fetching a page and for deleting an entry, and the presenter enqueues them. The view gets the
 * parsed replies back. isLoadMore goes into the presenter and is handed back with the reply, so
 * the view can choose between replacing and appending.
 */
package com.shop.user.ui.collectpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.CollectBean;
import com.shop.user.request.CollectReq;

import retrofit2.Call;
import retrofit2.http.Body;

/**
 * 功能描述：收藏协议类
 */
public class CollectContract {
    interface View extends BaseView {
        void getCollectData(BaseNetModel<CollectBean> mCollectData, boolean isLoadMore);

        void cancelCollect(BaseNetModel model);

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();
    }

    interface Presenter {
        void getCollectData(CollectReq req, boolean isLoadMore);

        void cancelCollect(CollectReq req);
    }

    interface Model {
        Call<BaseNetModel<CollectBean>> getCollectData(CollectReq req);

        Call<BaseNetModel> cancelCollect(@Body CollectReq req);
    }
}
