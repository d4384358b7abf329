/*
 * Groups the three roles of the review-detail screen. The Model builds the network call from a
 * DefaultReq, the Presenter starts it, and the View receives the reply through a method of the
 * same name.
 */
package com.shop.user.ui.evaluationdetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.EvaluationDetailBean;
import com.shop.user.request.DefaultReq;

import retrofit2.Call;

/**
 * @Description:评价详情
 */
public class EvaluationDetailContract {
    interface Model {
        Call<BaseNetModel<EvaluationDetailBean>> selectUserCommentDetail(DefaultReq defaultReq);
    }

    interface View extends BaseView {

        void selectUserCommentDetail(BaseNetModel<EvaluationDetailBean> mDatas);
    }

    interface Presenter {
        void selectUserCommentDetail(DefaultReq defaultReq);
    }
}
