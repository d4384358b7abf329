/*
 * Presenter for the cart screen. Each public method first checks that a view is attached, then
 * sends one request through the model, and hands the parsed body to the view from the Retrofit
 * callback. A null body shows the generic busy toast and stops there. A body whose status is not
 * BaseConstant.STATUS_OK never reaches the view. deleteCart and modifyCartNum wrap their call in
 * showLoading and hideLoading. getCartInfo shows no loading, but tells the view whether the result
 * is a load-more page.
 */
package com.shop.commodity.ui.cartpage;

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

    /**
     * Created with the presenter and never replaced, so all three requests go through this one
     * CartModel instance.
     */
    private CartContract.Model model = new CartModel();

    @Override
    public void getCartInfo(CartReq req, final boolean isLoadMore) {
        // With no view attached the request is not sent at all, since every callback result is
        // meant for mView.
        if (!isViewAttached()) {
            return;
        }
        model.getCartInfo(req).enqueue(new Callback<BaseNetModel<CartBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CartBean>> call, Response<BaseNetModel<CartBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // isLoadMore is passed through unchanged, so the view can tell whether this
                    // page adds to the list it already shows or replaces it.
                    mView.getCartData(response.body(),isLoadMore);
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CartBean>> call, Throwable t) {
                if (mView != null){
                    // A failed load-more call first lets the view reset its load-more state; after
                    // that it gets the same onError as a first-page failure.
                    if (isLoadMore) {
                        mView.loadMoreFailed();
                    }
                    mView.onError(t);
                }
            }
        });
    }

    @Override
    public void deleteCart(CartReq req) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.deleteCart(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server message is toasted whatever the status, so a successful delete also
                // shows it. Only a STATUS_OK body reaches mView.deleteCart.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK){
                    mView.deleteCart(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                Logger.d(t);
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }

    @Override
    public void modifyCartNum(final int position,CartReq req) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.modifyCartNum(req).enqueue(new Callback<BaseNetModel<CartNumBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CartNumBean>> call, Response<BaseNetModel<CartNumBean>> response) {
                mView.hideLoading();
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK){
                    mView.modifyCartNum(position,response.body());
                }else {
                    // Unlike deleteCart, the server message is toasted only when the change is
                    // refused.
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CartNumBean>> call, Throwable t) {
                Logger.d(t);
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }
}
