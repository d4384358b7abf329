/*
 * Runs the classification goods request on Retrofit's async queue and sends the outcome to the
 * attached view. On success the body and isLoadMore go to getClassificationData, errors from the
 * server become toasts, and transport failures go to onError.
 */
package com.shop.main.ui.classificationpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.ClassificationReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassificationPresent extends BasePresenter<ClassificationContract.View>
        implements ClassificationContract.Presenter {
    private ClassificationContract.Model model;

    public ClassificationPresent() {
        model = new ClassificationModel();
    }

    @Override
    public void getClassification(ClassificationReq classificationReq, boolean isLoadMore) {
        // With no view attached, no request is sent at all.
        if (!isViewAttached()) {
            return;
        }
        model.getGoodsSort(classificationReq).enqueue(new Callback<BaseNetModel<GoodsBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<GoodsBean>> call, Response<BaseNetModel<GoodsBean>> response) {
                // A null body, which Retrofit returns for example for a non-2xx HTTP response,
                // leads to the generic network-busy toast.
                if (response.body() != null) {
                    // Only STATUS_OK reaches the view; any other status shows the server's message
                    // as a toast.
                    if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                        // Checked again because the view may have detached while the request was
                        // in flight.
                        if (mView != null) {
                            mView.getClassificationData(response.body(), isLoadMore);
                        }
                    } else {
                        ToastUtil.show(response.body().getMsg());
                    }
                } else {
                    ToastUtil.defaultNetwordBusy();
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<GoodsBean>> call, Throwable t) {
                // Network or parse failures are passed to the view as the Throwable, with no toast
                // here.
                if (mView != null) {
                    mView.onError(t);
                }
            }
        });

    }

}
