/*
 * Declares the review-list screen's roles. The Model turns an OrderOperatReq into a call for the
 * order's items, the Presenter starts it, and the View gets the reply in goCommentPage.
 */
package com.shop.user.ui.evaluationlistpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.request.OrderOperatReq;

import java.util.List;

import retrofit2.Call;

/**
 * @Description:评价列表
 */
public class EvaluationListContract {

    interface Model {
        Call<BaseNetModel<List<EvaluationListBean>>> goCommentPage(OrderOperatReq orderOperatReq);
    }

    interface View extends BaseView {
        void goCommentPage(BaseNetModel<List<EvaluationListBean>> mBaseNetModel);
    }

    interface Presenter {
        void goCommentPage(OrderOperatReq orderOperatReq);
    }
}
