/*
 * Declares the three roles of the category page. The presenter takes a request for top-level
 * categories or for one category's second-level entries. The model turns each request into a
 * Retrofit call, and the view receives the parsed list. Both levels return the same list type, so
 * one response shape serves both.
 */
package com.shop.main.ui.categorypage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.main.request.ProductBrandReq;
import com.shop.main.request.ProductCategoryResp;
import com.shop.main.request.UserReq;

import java.util.List;

import retrofit2.Call;

public class CategoryContract {

    interface Presenter {
        //展示商品分类一级列表
        void getProductCategory(UserReq mReq);
        //展示二级分类列表
        void getProductBrandById(ProductBrandReq mReq);
    }

    interface Model {
        //展示商品分类一级列表
        Call<BaseNetModel<List<ProductCategoryResp>>> getProductCategory(UserReq mReq);
        //展示二级分类列表
        Call<BaseNetModel<List<ProductCategoryResp>>> getProductBrandById(ProductBrandReq mReq);
    }

    interface View extends BaseView {
        //一级标题列表成功回调
        void getProductCategory(BaseNetModel<List<ProductCategoryResp>> mData);
        //二级列表成功回调
        void getProductBrand(BaseNetModel<List<ProductCategoryResp>> mData);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }
}
