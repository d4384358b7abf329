/*
 * Creates each address request through a UserService proxy from ApiRequest.create and returns the
 * Call without sending it; the presenter enqueues it.
 */
package com.shop.user.ui.addaddresspage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.user.request.AddAddressReq;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UpdateAddressReq;
import com.shop.user.service.UserService;

import retrofit2.Call;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public Call<BaseNetModel> addAddress(AddAddressReq req) {
        // The service is created on every call, and this class keeps no state of its own.
        return ApiRequest.create(UserService.class).addAddress(req);
    }

    @Override
    public Call<BaseNetModel> updateAddress(UpdateAddressReq req) {
        return ApiRequest.create(UserService.class).updateAddress(req);
    }

    @Override
    public Call<BaseNetModel> deleteAddress(DefaultReq req) {
        return ApiRequest.create(UserService.class).deleteAddress(req);
    }
}
