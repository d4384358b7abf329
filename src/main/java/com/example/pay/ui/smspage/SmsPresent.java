/*
 * Runs the confirm and resend requests asynchronously through the model and turns each response
 * into a toast, a view callback, or both. A null body gets the generic busy toast, and transport
 * failures go to the view's onError. Only a body whose status equals BaseConstant.STATUS_OK
 * reaches the view's success methods.
 */
package com.example.pay.ui.smspage;

import com.example.pay.request.BankReq;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsPresent extends BasePresenter<SmsContract.View> implements SmsContract.Presenter {
    private SmsContract.Model model = new SmsModel();

    @Override
    public void bindCardConfirm(BankReq bankReq) {
        model.bindCardConfirm(bankReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                // Retrofit leaves the body null for non-2xx responses, so this branch also covers
                // HTTP errors.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                } else {
                    // For confirm, the server message is shown whether the status is success or
                    // not, and the view is told only on STATUS_OK.
                    ToastUtil.show(response.body().getMsg());
                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                        mView.bindCardConfirm(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void bindCardApply(BankReq bankReq) {
        model.bindCardApply(bankReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                } else if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.bindCardApply(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
