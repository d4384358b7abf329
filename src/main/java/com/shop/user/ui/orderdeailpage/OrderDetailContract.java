/*
 * Groups the three MVP interfaces for the order detail page: Model returns Retrofit Calls,
 * Presenter accepts the request objects, and View receives each BaseNetModel result. The same
 * three operations, load details, request a refund and confirm receipt, appear in all three
 * layers.
 */
package com.shop.user.ui.orderdeailpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.RefundReq;

import retrofit2.Call;

public class OrderDetailContract {

    interface View extends BaseView {
        void orderInfoDetail(BaseNetModel<OrderDetailBean> mBaseNetModel);

        void channelApplyRefund(BaseNetModel mBaseNetModel);

        void confirmReceived(BaseNetModel mBaseNetModel);
    }

    interface Model {
        Call<BaseNetModel<OrderDetailBean>> orderInfoDetail(OrderOperatReq mOrderOperatReq);

        Call<BaseNetModel> channelApplyRefund(RefundReq mRefundReq);

        Call<BaseNetModel> confirmReceived(OrderOperatReq mOrderOperatReq);
    }

    interface Presenter {
        void orderInfoDetail(OrderOperatReq mOrderOperatReq);

        void channelApplyRefund(RefundReq mRefundReq);

        void confirmReceived(OrderOperatReq mOrderOperatReq);
    }
}
