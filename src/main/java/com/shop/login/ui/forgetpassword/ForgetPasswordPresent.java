/*
 * Runs the reset screen's requests asynchronously and reports back to the View.
 * getVerificationCode and resetPwd return early when no view is attached, show loading, and hide
 * it on any answer. An empty body toasts a busy message; otherwise the server message is toasted,
 * and the view hears of success only when the status equals STATUS_OK. validimg shows no loading
 * and toasts the message only on a non-OK status.
 */
package com.shop.login.ui.forgetpassword;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.login.request.ForgetPasswordReq;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordPresent extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    private ForgetPasswordContract.Model model;

    public ForgetPasswordPresent() {
        // The model is fixed at construction, and every request goes through it.
        this.model = new ForgetPasswordModel();
    }

    @Override
    public void getVerificationCode(VerificationCodeReq request) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getVerificationCode(request).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                // Success starts the activity's countdown; any other status leaves only the toast.
                if (response.body().getStatus() == BaseConstant.STATUS_OK)
                    mView.getVerificationCodeInFo();
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void resetPwd(ForgetPasswordReq request) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.resetPwd(request).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK)
                    mView.successResetPassword(response.body());
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                // A transport failure reports the error to the view before the loading indicator
                // is hidden.
                mView.onError(t);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void validimg(RegisterReq request,int  type) {
        // The type argument is handed to the view as is, so the view decides whether to open a new
        // dialog or refresh the current one.
        model.validimg(request).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK)
                mView.validimg(response.body(),type);
                else
                    ToastUtil.show(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
