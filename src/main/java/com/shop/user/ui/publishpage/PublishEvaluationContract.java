/*
 * Declares the three roles of the publish-comment screen. Model builds the upload call and
 * Presenter runs it. View receives the server reply on success, plus the loading and error
 * callbacks from BaseView.
 */
package com.shop.user.ui.publishpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * @Description:发表评价
 */
public class PublishEvaluationContract {
    interface Model {
        /**
         * Returns the call unsent, and the caller enqueues it.
         */
        Call<BaseNetModel> addComment(Map<String, RequestBody> params, List<MultipartBody.Part> partList);
    }

    interface View extends BaseView {
        void addComment(BaseNetModel model);
    }

    interface Presenter {
        void addComment(Map<String, RequestBody> params, List<MultipartBody.Part> partList);
    }
}
