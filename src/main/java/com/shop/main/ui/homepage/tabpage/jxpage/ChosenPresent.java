/*
 * Presenter shared by the goods-list tabs. It enqueues the model's call and routes the outcome
 * back to the attached view together with the caller's isLoadMore flag. A body with STATUS_OK goes
 * to selectGoodBylabel, and every other outcome goes to onError.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.HomeDataReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChosenPresent extends BasePresenter<ChosenContract.View> implements ChosenContract.Presenter {

    private ChosenContract.Model model;

    public ChosenPresent() {
        this.model = new ChosenModel();
    }

    @Override
    public void selectGoodBylabel(HomeDataReq req , boolean isLoadMore) {
        // No call is made without an attached view.
        if (!isViewAttached()) return;
        model.selectGoodBylabel(req).enqueue(new Callback<BaseNetModel<GoodsBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<GoodsBean>> call, Response<BaseNetModel<GoodsBean>> response) {
                // A page the home refresh removed meanwhile has no view any more.
                if (!isViewAttached()) return;
                // An empty body or a status other than 1 is reported as onError(null), so views
                // must accept a null throwable.
                if(response.body() == null){
                    mView.onError(null);
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // The flag is captured by this callback and passed back unchanged; the
                    // presenter keeps no paging state of its own.
                    mView.selectGoodBylabel(response.body(),isLoadMore);
                } else {
                    mView.onError(null);
                }
            }
            @Override
            public void onFailure(Call<BaseNetModel<GoodsBean>> call, Throwable t) {
                // A failure can arrive after the view has detached, hence the null check.
                if (mView != null) {
                    mView.onError(t);
                }
            }
        });
    }



}
