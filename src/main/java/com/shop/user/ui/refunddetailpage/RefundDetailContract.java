/*
 * Names the three roles of the refund detail screen: the model returns an unstarted Retrofit call
 * for one record, the presenter runs it, and the view receives the parsed reply.
 */
package com.shop.user.ui.refunddetailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.RefundDetailBean;
import com.shop.user.request.DefaultReq;

import retrofit2.Call;

public class RefundDetailContract {
    interface View extends BaseView {
        void afterSalesDetail(BaseNetModel<RefundDetailBean> mDatas);
    }

    interface Model {
        Call<BaseNetModel<RefundDetailBean>> afterSalesDetail(DefaultReq defaultReq);
    }

    interface Presenter {
        void afterSalesDetail(DefaultReq defaultReq);
    }
}
