/*
 * Declares the three roles of the pending-evaluation list: the presenter takes a UserReq and a
 * load-more flag, the model returns an unexecuted Retrofit call, and the view receives the parsed
 * page with that same flag.
 */
package com.shop.user.ui.evaluationpage.waitevaluationpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.request.UserReq;

import retrofit2.Call;

public class WaitEvaluationContract {
    interface Model {
        Call<BaseNetModel<AlreadyEvaluationBean>> selectWaitComment(UserReq userReq);
    }

    interface View extends BaseView {
        void selectWaitComment(BaseNetModel<AlreadyEvaluationBean> mDatas, boolean isLoadMore);
    }

    interface Presenter {
        void selectWaitComment(UserReq userReq, boolean isLoadMore);
    }
}
