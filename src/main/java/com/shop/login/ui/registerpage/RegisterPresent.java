/*
 * Sends the three sign-up requests asynchronously and turns each reply into view callbacks. A
 * missing body shows the network-busy toast; otherwise, for code and register, the server message
 * is toasted and only STATUS_OK goes on to the view. Code and register wrap the call in
 * showLoading and hideLoading and do nothing when no view is attached. Retrofit delivers its
 * Android callbacks on the main thread, so the view is touched directly.
 */
package com.shop.login.ui.registerpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.UserBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.login.request.RegisterReq;
import com.shop.login.request.VerificationCodeReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresent extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * One model instance serves all requests; it keeps no state.
     */
    private RegisterContract.Model model = new RegisterModel();

    @Override
    public void getVerificationCode(VerificationCodeReq verificationCodeReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getVerificationCode(verificationCodeReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                // Retrofit leaves the body null for HTTP error replies, so those land here as
                // well.
                if (response.body() == null){
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server message is shown whether or not the status is OK, so a rejection
                // explains itself.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getVerificationCodeInFo();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                // Transport or parse failures go to the view's generic error toast.
                mView.onError(t);
                mView.hideLoading();
            }
        });

    }

    @Override
    public void register(RegisterReq registerReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.register(registerReq).enqueue(new Callback<BaseNetModel<UserBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<UserBean>> call, Response<BaseNetModel<UserBean>> response) {
                mView.hideLoading();
                if (response.body() == null){
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // The whole body goes to the view because it needs both getData and getToken.
                    mView.register(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<UserBean>> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    @Override
    public void validimg(RegisterReq registerReq, final int type) {
        // Image-code requests show no loading dialog and no server message; type passes through
        // unchanged so the view knows whether to open or refresh the dialog.
        model.validimg(registerReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null){
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // A non-OK status is dropped without feedback.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.validimg(response.body(),type);
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
