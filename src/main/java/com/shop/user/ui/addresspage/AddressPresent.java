/*
 * Runs the address page's two network requests asynchronously and reports the results to the
 * attached view. Both methods show loading, enqueue the model's Call, hide loading on response,
 * and show a busy toast when the body is null. List results reach the view only when the status
 * equals STATUS_OK. Setting a default first shows the server message, then tells the view, which
 * reloads the list.
 */
package com.shop.user.ui.addresspage;

import com.shop.base.data.AddressBean;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressPresent extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    private AddressContract.Model mModel = new AddressModel();

    @Override
    public void getAllAddress(UserReq mUserReq) {
        // With no attached view, the request is not sent and no loading dialog appears.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.getAllAddress(mUserReq).enqueue(new Callback<BaseNetModel<List<AddressBean>>>() {
            @Override
            public void onResponse(Call<BaseNetModel<List<AddressBean>>> call, Response<BaseNetModel<List<AddressBean>>> response) {
                mView.hideLoading();
                // Retrofit leaves the body null for non-success HTTP codes, so this branch also
                // covers server errors.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getAllAddress(response.body());
                } else {
                    // A non-OK status shows the server's message and leaves the current list on
                    // screen.
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<List<AddressBean>>> call, Throwable t) {
                if (mView != null) {
                    mView.onError(t);
                    mView.hideLoading();
                }
            }
        });
    }

    @Override
    public void setDefaultAddress(DefaultReq mDefaultReq) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        mModel.setDefaultAddress(mDefaultReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The message is shown whether or not the status is OK.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.defaultAddress(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                mView.hideLoading();
                mView.onError(t);
            }
        });

    }
}
