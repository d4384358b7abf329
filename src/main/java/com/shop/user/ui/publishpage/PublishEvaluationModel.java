/*
 * Builds the multipart upload call for a comment through UserService and leaves running it to the
 * presenter.
 */
package com.shop.user.ui.publishpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.service.UserService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * @Description:发表评价
 */
public class PublishEvaluationModel implements PublishEvaluationContract.Model {
    @Override
    public Call<BaseNetModel> addComment(Map<String, RequestBody> params, List<MultipartBody.Part> partList) {
        // Asks ApiRequest for the service on every call and passes the text map and picture parts
        // through unchanged.
        return ApiRequest.create(UserService.class).addComment(params, partList);
    }
}
