/*
 * Declares the three MVP roles for adding, editing and deleting an address. The Presenter takes
 * requests from the View and reports each result through the matching View callback. The Model
 * turns each request into an unsent retrofit Call.
 */
package com.shop.user.ui.addaddresspage;

import android.content.Context;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.request.AddAddressReq;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UpdateAddressReq;

import retrofit2.Call;

public class AddAddressContract {
    interface View extends BaseView {
        /**
         * Receives the picked names for the three levels; any level may be an empty string.
         */
        void showAddressArea(String province, String city, String district);

        /**
         * Called only after a successful response, with the raw server body.
         */
        void addAddress(BaseNetModel model);

        void updateAddress(BaseNetModel model);

        void deleteAddress(BaseNetModel model);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);
    }

    interface Presenter {
        void showAddressArea(Context context);

        void addAddress(AddAddressReq req);

        void updateAddress(UpdateAddressReq req);

        void deleteAddress(DefaultReq req);
    }

    interface Model {
        /**
         * Returns a Call that has not been sent; the caller chooses whether to enqueue or execute
         * it.
         */
        Call<BaseNetModel> addAddress(AddAddressReq req);

        Call<BaseNetModel> updateAddress(UpdateAddressReq req);

        Call<BaseNetModel> deleteAddress(DefaultReq req);
    }
}
