/*
 * Declares the refund list screen's three roles. The model returns unstarted Retrofit calls for a
 * page of records and for a cancel or delete, and the presenter runs them. The view gets either
 * the list reply with the load-more flag it asked with, or the cancel/delete reply.
 */
package com.shop.user.ui.refundpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.RefundBean;
import com.shop.user.request.RefundReq;
import com.shop.user.request.UserReq;

import retrofit2.Call;

public class RefundContract {
    interface View extends BaseView {
        void afterSalesList(BaseNetModel<RefundBean> mDatas, boolean isLoadMore);
        void channelApplyRefund(BaseNetModel model);
    }

    interface Model {
        Call<BaseNetModel<RefundBean>> afterSalesList(UserReq userReq);
        Call<BaseNetModel> channelApplyRefund(RefundReq refundReq);
    }

    interface Presenter {
        public void afterSalesList(UserReq userReq, boolean isLoadMore);
        public void channelApplyRefund(RefundReq refundReq);
    }
}
