/*
 * Runs the settings screen's network requests by enqueuing the calls from SettingModel and turning
 * each result into View callbacks. Both flows treat a null body as a busy network, toast the
 * server message for any body, and call the View only when the status equals
 * BaseConstant.STATUS_OK. Transport failures go to onError. Only the nickname flow returns early
 * when no view is attached and wraps the call in showLoading and hideLoading.
 */
package com.shop.user.ui.settingpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.request.ModifyNickNameReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingPresent extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {


    /**
     * Created once in the constructor and reused for every request this presenter sends.
     */
    private SettingContract.Model model;

    public SettingPresent() {
        model = new SettingModel();
    }

    @Override
    public void modifyNickName(final ModifyNickNameReq mModifyNickNameReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.modifyNickName(mModifyNickNameReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                // Loading is hidden before the body check, so the dialog closes on every outcome,
                // including a null body.
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // The new nickname comes from the request, since the response body is used
                    // only for its message and status.
                    mView.modifyNickName(response.body(), mModifyNickNameReq.getNickName());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    @Override
    public void updateIcon(Map<String, RequestBody> requestBodyMap, List<MultipartBody.Part> partList) {
        model.updateIcon(requestBodyMap,partList).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // The whole body goes to the View, which reads the new avatar URL from its
                    // data.
                    mView.updateIcon(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.onError(t);
            }
        });
    }


}
