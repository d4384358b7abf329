/*
 * Defines the classification screen's MVP roles: the Model builds the goods request call, the
 * Presenter runs it, and the View gets the response together with the isLoadMore flag the
 * presenter was given.
 */
package com.shop.main.ui.classificationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.ClassificationReq;

import retrofit2.Call;

public class ClassificationContract {
    interface Model {
        Call<BaseNetModel<GoodsBean>> getGoodsSort(ClassificationReq classificationReq);
    }

    interface View extends BaseView {
        void getClassificationData(BaseNetModel<GoodsBean> sortGoodsBeanBaseNetModel, boolean isLoadMore);
    }

    interface Presenter {
        void getClassification(ClassificationReq classificationReq, boolean isLoadMore);
    }
}
