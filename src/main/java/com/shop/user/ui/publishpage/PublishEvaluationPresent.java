/*
 * Runs the comment upload asynchronously and turns the reply into view calls. The loading dialog
 * is shown before sending and hidden on every outcome. The server message is toasted, and
 * addComment is passed on only for a success status.
 */
package com.shop.user.ui.publishpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description:发表评价
 */
public class PublishEvaluationPresent extends BasePresenter<PublishEvaluationContract.View> implements PublishEvaluationContract.Presenter {
    private PublishEvaluationContract.Model model = new PublishEvaluationModel();

    @Override
    public void addComment(Map<String, RequestBody> params, List<MultipartBody.Part> partList) {
        // Shown before enqueue, and both callbacks hide it, so it never stays up.
        mView.showLoading();
        model.addComment(params, partList).enqueue(new Callback<BaseNetModel>() {
            @Override
            public void onResponse(Call<BaseNetModel> call, Response<BaseNetModel> response) {
                mView.hideLoading();
                // Retrofit leaves the body null for a non-2xx reply. That case gets the busy toast
                // and no view callback.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // The server's message is shown whether or not the status is OK.
                ToastUtil.show(response.body().getMsg());
                // Any other status keeps the screen open with the input intact.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.addComment(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel> call, Throwable t) {
                // Transport errors go to the view, which shows its own toast.
                mView.hideLoading();
                mView.onError(t);
            }
        });
    }
}
