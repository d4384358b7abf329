/*
 * Fetches delivery info asynchronously and passes the outcome to the attached view. A reply with
 * the OK status goes to selectDeliverInfo, a null body shows a busy toast, and a transport failure
 * goes to the view's onError. No path here calls hideLoading.
 */
package com.shop.user.ui.logistics;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.user.bean.LogisticsBean;
import com.shop.user.request.LogisticsReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsPresent extends BasePresenter<LogisticsContract.View> implements LogisticsContract.Presenter {
    private LogisticsContract.Model model;

    public LogisticsPresent() {
        // Each presenter owns its own model, created at construction.
        model = new LogisticsModel();
    }

    /**
     * 获取物流数据
     * @param logisticsReq
     */
    @Override
    public void selectDeliverInfo(LogisticsReq logisticsReq) {
        model.selectDeliverInfo(logisticsReq).enqueue(new Callback<BaseNetModel<LogisticsBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<LogisticsBean>> call, Response<BaseNetModel<LogisticsBean>> response) {
                // A null body, as Retrofit returns for a non-2xx response, only shows a toast. The
                // view gets no callback.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Only status 1 is forwarded; other statuses reach neither selectDeliverInfo nor
                // onError, and show the server's message.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.selectDeliverInfo(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<LogisticsBean>> call, Throwable t) {
                // Failures such as no connection or a body that cannot be parsed arrive here
                // rather than in onResponse.
                mView.onError(t);
            }
        });
    }
}
