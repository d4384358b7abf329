/*
 * Groups the address page's three roles: Model returns unexecuted Retrofit calls, Presenter
 * enqueues them, and View receives the successful response wrappers, including a hook called after
 * a default address is set.
 */
package com.shop.user.ui.addresspage;

import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;

/**
 * 收获地址
 */
public class AddressContract {

    interface Presenter {
        void getAllAddress(UserReq mUserReq);

        void setDefaultAddress(DefaultReq mDefaultReq);
    }

    interface View extends BaseView {
        void getAllAddress(BaseNetModel<List<AddressBean>> baseNetModel);

        void defaultAddress(BaseNetModel model);
    }

    interface Model {
        Call<BaseNetModel<List<AddressBean>>> getAllAddress(UserReq mUserReq);

        Call<BaseNetModel> setDefaultAddress(DefaultReq mDefaultReq);
    }
}
