/*
 * Runs the category page's two requests asynchronously and routes each outcome to the view. Both
 * methods skip the request if no view is attached, then enqueue the model's call. An empty body
 * gives a busy toast, a status equal to the OK constant goes to the view, and any other status
 * toasts the server's message. A transport failure goes to the view's onError.
 */
package com.shop.main.ui.categorypage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.main.request.ProductBrandReq;
import com.shop.main.request.ProductCategoryResp;
import com.shop.main.request.UserReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPresent extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {

    private CategoryContract.Model model;

    public CategoryPresent() {
        this.model = new CategoryModel();
    }

    @Override
    public void getProductCategory(UserReq mReq) {
        // With no attached view no request is sent, so a call made before attachView does nothing.
        if (!isViewAttached()) {
            return;
        }
        model.getProductCategory(mReq).enqueue(new Callback<BaseNetModel<List<ProductCategoryResp>>>() {
            @Override
            public void onResponse(Call<BaseNetModel<List<ProductCategoryResp>>> call, Response<BaseNetModel<List<ProductCategoryResp>>> response) {
                // Retrofit gives a null body for HTTP error statuses. That case only shows a
                // generic toast and never reaches the view, so the lists stay as they were.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getProductCategory(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<List<ProductCategoryResp>>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }

    @Override
    public void getProductBrandById(ProductBrandReq mReq) {
        if (!isViewAttached()) {
            return;
        }
        model.getProductBrandById(mReq).enqueue(new Callback<BaseNetModel<List<ProductCategoryResp>>>() {
            @Override
            public void onResponse(Call<BaseNetModel<List<ProductCategoryResp>>> call, Response<BaseNetModel<List<ProductCategoryResp>>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // A non-OK status is reported by toast only; getProductBrand is not called, so the
                // grid keeps its previous entries.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getProductBrand(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<List<ProductCategoryResp>>> call, Throwable t) {
                mView.onError(t);
            }
        });
    }
}
