/*
 * Declares the three roles of the refund screen's MVP split: the view receives results, the
 * presenter starts the two requests, and the model builds the Retrofit calls for them.
 */
package com.shop.user.ui.requestrefundpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.bean.RefundReasonBean;
import com.shop.user.request.UserReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RequestRefundContract {

  interface Presenter {

    void refundReason(UserReq req);

    void applyRefund(Map<String, RequestBody> parameter, List<MultipartBody.Part> list);
  }


  interface Model {

    /**
     * Model methods return calls that have not been run yet; the presenter enqueues them.
     */
    Call<BaseNetModel<List<RefundReasonBean>>> refundReason(UserReq req);

    Call<BaseNetModel> applyRefund(Map<String, RequestBody> parameter, List<MultipartBody.Part> list);
  }

  interface View extends BaseView {


    void refundReason(BaseNetModel<List<RefundReasonBean>> netModel);

    void applyRefund(BaseNetModel netModel);
  }

}
