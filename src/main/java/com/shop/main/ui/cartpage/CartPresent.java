/*
 * Runs the cart network requests for a CartContract.View, enqueuing each Call from CartModel and
 * passing results back to the view. A body with STATUS_OK goes to the matching view method, a null
 * body shows a busy toast, and a transport failure goes to onError. Delete and quantity changes
 * wrap the request in the view's loading dialog, while cart loading relies on the refresh layout's
 * own indicator.
 */
package com.shop.main.ui.cartpage;

import com.orhanobut.logger.Logger;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.req.CartReq;
import com.shop.base.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartPresent extends BasePresenter<CartContract.View> implements CartContract.Presenter {
    private CartContract.Model model = new CartModel();

    @Override
    public void getCartInfo(CartReq cartReq, boolean isLoadMore) {
        // Nothing is sent once the view is detached.
        if (!isViewAttached()) return;
        Callback<BaseNetModel<CartBean>> callback = new Callback<BaseNetModel<CartBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CartBean>> call, Response<BaseNetModel<CartBean>> response) {
                // Retrofit gives a null body for a non-2xx reply, so that case shows the busy
                // toast instead of reaching the view.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                } else {
                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                        // isLoadMore is passed back unchanged, so the view knows whether to
                        // replace or append its rows.
                        mView.getCartData(response.body(), isLoadMore);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CartBean>> call, Throwable t) {
                if (mView != null)
                    mView.onError(t);
            }
        };
        model.getCartInfo(cartReq).enqueue(callback);
    }

    @Override
    public void deleteCart(CartReq cartReq) {
        if (!isViewAttached()) return;
        // The loading dialog is shown before the call and hidden first in both callbacks, so it
        // closes whatever the outcome.
        mView.showLoading();
        Callback<BaseNetModel> callback = new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                } else {
                    // The server message is shown whether or not the delete succeeded; only an OK
                    // status makes the view reload.
                    ToastUtil.show(response.body().getMsg());
                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                        mView.deleteCart(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                Logger.d(t);
                mView.hideLoading();
                mView.onError(t);
            }
        };
        model.deleteCart(cartReq).enqueue(callback);
    }

    @Override
    public void modifyCartNum(int position, CartReq cartReq) {
        if (!isViewAttached()) return;
        mView.showLoading();
        Callback<BaseNetModel<CartNumBean>> callback = new Callback<BaseNetModel<CartNumBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CartNumBean>> call, Response<BaseNetModel<CartNumBean>> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                } else {
                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                        // position is captured from the request, so the reply updates the same
                        // row; a non-OK status shows the server message instead.
                        mView.modifyCartNum(position, response.body());
                    }else {
                        ToastUtil.show(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CartNumBean>> call, Throwable t) {
                Logger.d(t);
                mView.hideLoading();
                mView.onError(t);
            }
        };
        model.modifyCartNum(cartReq).enqueue(callback);
    }
}
