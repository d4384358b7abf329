/*
 * Loads the mine page's user info: myInfo asks MineModel for a Retrofit call and enqueues it, then
 * passes a non-null STATUS_OK body to the attached view's myInfo, or passes a failure to its
 * onError.
 */
package com.shop.main.ui.minepage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePresent extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    private MineContract.Model model;

    public MinePresent() {
        // The model is fixed at construction; nothing here replaces it.
        this.model = new MineModel();
    }

    @Override
    public void myInfo(UserReq mUserReq) {
        model.myInfo(mUserReq)
                .enqueue(new Callback<BaseNetModel<UserInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseNetModel<UserInfoBean>> call, Response<BaseNetModel<UserInfoBean>> response) {
                        // A response with no parsed body, as Retrofit gives for a non-2xx HTTP
                        // status, gets a busy-network toast and stops.
                        if (response.body() == null) {
                            ToastUtil.defaultNetwordBusy();
                            return;
                        }
                        // Other status codes are dropped without feedback, so the view receives
                        // only bodies with STATUS_OK.
                        if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                            mView.myInfo(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseNetModel<UserInfoBean>> call, Throwable t) {
                        // onFailure skips the view when none is attached.
                        if (mView != null) {
                            mView.onError(t);
                        }
                    }
                });
    }
}
