/*
 * Builds Retrofit calls for the settings screen by creating a UserService through ApiRequest and
 * passing the request data straight through. The returned Call is not run here, so the caller must
 * enqueue it.
 */
package com.shop.user.ui.settingpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.request.ModifyNickNameReq;
import com.shop.user.service.UserService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingModel implements SettingContract.Model {
    @Override
    public Call<BaseNetModel> modifyNickName(ModifyNickNameReq mModifyNickNameReq) {
        return ApiRequest.create(UserService.class).modifyNickName(mModifyNickNameReq);
    }

    @Override
    public Call<BaseNetModel> updateIcon(Map<String, RequestBody> requestBodyMap, List<MultipartBody.Part> partList) {
        return ApiRequest.create(UserService.class).updateIcon(requestBodyMap,partList);
    }
}
