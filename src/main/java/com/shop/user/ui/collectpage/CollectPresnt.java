/*
 * Runs the favourites requests and reports each result to the attached view. getCollectData
 * enqueues the page request and passes isLoadMore through to the view's getCollectData.
 * cancelCollect shows the loading dialog and enqueues the delete. On STATUS_OK it calls the view's
 * cancelCollect, which reloads page 1 through getCollectData. Both methods send nothing when no
 * view is attached, and they check again when the reply arrives.
 */
package com.shop.user.ui.collectpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.CollectBean;
import com.shop.user.request.CollectReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：收藏页面 Presenter
 */
public class CollectPresnt extends BasePresenter<CollectContract.View> implements CollectContract.Presenter {
    private CollectContract.Model model;

    public CollectPresnt() {
        model = new CollectModel();
    }

    @Override
    public void getCollectData(CollectReq req, final boolean isLoadMore) {
        if (!isViewAttached()) return;
        model.getCollectData(req).enqueue(new Callback<BaseNetModel<CollectBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<CollectBean>> call, Response<BaseNetModel<CollectBean>> response) {
                // The view is gone if the user left before the reply.
                if (!isViewAttached()) return;
                // A null body (non-2xx response) shows a busy toast and a status other than 1 the
                // server's message; both end the pull indicators through hideLoading.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    mView.hideLoading();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getCollectData(response.body(), isLoadMore);
                } else {
                    ToastUtil.show(response.body().getMsg());
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<CollectBean>> call, Throwable t) {
                // The view's onError finishes both pull indicators and shows the connection-error
                // toast.
                if (mView!=null){
                    mView.onError(t);
                }
            }
        });
    }

    @Override
    public void cancelCollect(CollectReq req) {
        if (!isViewAttached()) return;
        // Every reply path that gets past the attach check closes this dialog through hideLoading:
        // at the start of onResponse and in onFailure.
        mView.showLoading();
        model.cancelCollect(req).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                if (!isViewAttached()) return;
                mView.hideLoading();
                // A missing body shows the busy toast and skips the reload; the dialog is already
                // closed by this point.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server's message is shown whether the delete succeeded or not.
                ToastUtil.show(response.body().getMsg());
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    // Only STATUS_OK triggers the view's reload of page 1; any other status leaves
                    // the list as it is.
                    mView.cancelCollect(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                if (mView!=null){
                    mView.hideLoading();
                    mView.onError(t);
                }
            }
        });
    }
}
