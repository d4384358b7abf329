package com.shop.user.ui.requestrefundpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.RefundReasonBean;
import com.shop.user.request.UserReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestRefundPresent extends BasePresenter<RequestRefundContract.View> implements RequestRefundContract.Presenter {

  /**
   * One model per presenter.
   */
  private RequestRefundContract.Model model = new RequestRefundModel();

  @Override
  public void refundReason(UserReq req) {
    model.refundReason(req).enqueue(new Callback<BaseNetModel<List<RefundReasonBean>>>() {
      @Override
      public void onResponse(Call<BaseNetModel<List<RefundReasonBean>>> call, Response<BaseNetModel<List<RefundReasonBean>>> response) {
        // Retrofit gives a null body for non-2xx responses, so those end here with a generic busy
        // toast.
        if (response.body() == null) {
          ToastUtil.defaultNetwordBusy();
          return;
        }
        // Any other status shows the server's message and leaves the activity's reason list null.
        if (response.body().getStatus() == BaseConstant.STATUS_OK) {
          mView.refundReason(response.body());
        } else {
          ToastUtil.show(response.body().getMsg());
        }
      }

      // A network failure is passed on to the view; the reason picker stays unavailable for the
      // rest of this screen.
      @Override
      public void onFailure(Call<BaseNetModel<List<RefundReasonBean>>> call, Throwable throwable) {
        mView.onError(throwable);
      }
    });
  }

  @Override
  public void applyRefund(Map<String, RequestBody> parameter, List<MultipartBody.Part> list) {
   model.applyRefund(parameter,list).enqueue(new Callback<BaseNetModel>() {
     @Override
     public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
       if (response.body() == null) {
         ToastUtil.defaultNetwordBusy();
         return;
       }
       // The server message is shown whatever the status is. Only status 1 reaches the view and
       // closes the screens.
       ToastUtil.show(response.body().getMsg());
       if (response.body().getStatus() == BaseConstant.STATUS_OK) {
         mView.applyRefund(response.body());
       }
     }

     @Override
     public void onFailure(Call<BaseNetModel> call, Throwable throwable) {
       // The failure is passed on to the view, which shows a connection error.
       mView.onError(throwable);
     }
   });
  }
}
