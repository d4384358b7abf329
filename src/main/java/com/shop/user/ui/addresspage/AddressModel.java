/*
 * Builds the address requests from UserService through ApiRequest and returns each Retrofit Call
 * without running it, leaving enqueueing and response handling to AddressPresent.
 */
package com.shop.user.ui.addresspage;

import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UserReq;
import com.shop.user.service.UserService;

import java.util.List;

import retrofit2.Call;

public class AddressModel implements AddressContract.Model {

    @Override
    public Call<BaseNetModel<List<AddressBean>>> getAllAddress(UserReq mUserReq) {
        return ApiRequest.create(UserService.class).getAllAddress(mUserReq);
    }

    @Override
    public Call<BaseNetModel> setDefaultAddress(DefaultReq mDefaultReq) {
        return ApiRequest.create(UserService.class).setDefaultAddress(mDefaultReq);
    }
}
