/*
 * Runs the product detail requests for the view. Each public method checks that a view is
 * attached, sends the model's call asynchronously, and turns the reply into view callbacks and
 * toasts. A missing response body shows the network-busy toast and stops, and a transport failure
 * goes to onError. Only the two cart calls show and hide a loading indicator, and only a status
 * other than STATUS_OK with the need-login flag set leads to reLogin().
 */
package com.shop.commodity.ui.commoditydetailpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.request.AddCartReq;
import com.shop.commodity.request.CommodifyReq;
import com.shop.commodity.request.ModifyCartNumReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityDetailPresent extends BasePresenter<CommodityDetailContract.View> implements CommodityDetailContract
        .Presenter {
    /**
     * Created once in the constructor; every request goes through this model.
     */
    private CommodityDetailContract.Model model;

    public CommodityDetailPresent() {
        model = new CommodityDetailModel();
    }

    @Override
    public void getCommodityData(CommodifyReq request) {
        // Without an attached view, nothing is sent and no callback fires.
        if (!isViewAttached()) return;
        // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
        // onFailure on Android's main thread, where view and toast calls are allowed.
        model.getCommodityData(request).enqueue(new Callback<BaseNetModel<CommodifyBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CommodifyBean>> call, Response<BaseNetModel<CommodifyBean>>
                    response) {
                // body() is null for an HTTP error status or an empty body, so both cases fall
                // back to the generic busy toast.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // A reply with any other status is dropped without a message or callback.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getCommodityData(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CommodifyBean>> call, Throwable throwable) {
                mView.onError(throwable);
            }
        });
    }

    @Override
    public void addUserShoppingCart(AddCartReq request) {
        if (!isViewAttached()) return;
        // Loading is hidden on every path: first in onResponse, and in onFailure.
        mView.showLoading();
        model.addUserShoppingCart(request).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server message is shown whether or not the add succeeded; success itself has
                // no view callback.
                ToastUtil.show(response.body().getMsg());
                // Both conditions are needed. A failure without the need-login flag ends after the
                // toast above.
                if (response.body().getStatus() != BaseConstant.STATUS_OK && response.body().isIsneedLogin()) {
                    ToastUtil.show(response.body().getMsg());
                    mView.reLogin();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable throwable) {
                mView.onError(throwable);
                mView.hideLoading();
            }
        });

    }

    @Override
    public void changeCartNum(ModifyCartNumReq request) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.changeCartNum(request).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Unlike adding to the cart, nothing is shown on success or on a failure that does
                // not need a login.
                if (response.body().getStatus() != BaseConstant.STATUS_OK && response.body().isIsneedLogin()) {
                    ToastUtil.show(response.body().getMsg());
                    mView.reLogin();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable throwable) {
                mView.hideLoading();
                mView.onError(throwable);
            }
        });

    }

    @Override
    public void addCollect(CommodifyReq commodifyReq) {

        if (!isViewAttached()) return;
        model.addCollect(commodifyReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                ToastUtil.show(response.body().getMsg());
                // On STATUS_OK the view gets the body. On another status, reLogin() is called only
                // when the need-login flag is set; otherwise the toast above is the only feedback.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.addCollect(response.body());
                } else if (response.body().isIsneedLogin()) {
                    ToastUtil.show(response.body().getMsg());
                    mView.reLogin();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable throwable) {
                mView.onError(throwable);
            }
        });

    }

    @Override
    public void cancelCollect(CommodifyReq commodifyReq) {
        if (!isViewAttached()) return;
        model.cancelCollect(commodifyReq).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Same branching as addCollect, but success is reported through cancelCollect.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.cancelCollect(response.body());
                } else if (response.body().isIsneedLogin()) {
                    ToastUtil.show(response.body().getMsg());
                    mView.reLogin();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable throwable) {
                mView.onError(throwable);
            }
        });
    }

}
