/*
 * Supplies the refund screen's two network calls by delegating to UserService through ApiRequest,
 * with no state of its own.
 */
package com.shop.user.ui.requestrefundpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.bean.RefundReasonBean;
import com.shop.user.request.UserReq;
import com.shop.user.service.UserService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RequestRefundModel implements RequestRefundContract.Model {
  @Override
  public Call<BaseNetModel<List<RefundReasonBean>>> refundReason(UserReq req) {
    // Each call creates a service instance through ApiRequest and returns the call without
    // executing it; the presenter enqueues it.
    return ApiRequest.create(UserService.class).refundReason(req);
  }

  @Override
  public Call<BaseNetModel> applyRefund(Map<String, RequestBody> parameter, List<MultipartBody.Part> list) {
    return ApiRequest.create(UserService.class).applyRefund(parameter, list);
  }
}
