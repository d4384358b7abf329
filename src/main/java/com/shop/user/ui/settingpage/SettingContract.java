/*
 * Declares the three layers of the settings screen. Model returns unsent Retrofit calls for
 * nickname and avatar updates, Presenter takes the same request data and runs them, and View
 * receives successful responses, with the nickname passed separately.
 */
package com.shop.user.ui.settingpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.request.ModifyNickNameReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingContract {
    interface View extends BaseView {
        void modifyNickName(BaseNetModel baseNetModel,String nickName);
        void updateIcon(BaseNetModel baseNetModel);
    }

    interface Presenter {
        void modifyNickName(ModifyNickNameReq mModifyNickNameReq);
        void updateIcon(Map<String, RequestBody> requestBodyMap, List<MultipartBody.Part> partList);
    }

    interface Model {
        Call<BaseNetModel> modifyNickName(ModifyNickNameReq mModifyNickNameReq);
        Call<BaseNetModel> updateIcon(Map<String, RequestBody> requestBodyMap, List<MultipartBody.Part> partList);
    }
}
