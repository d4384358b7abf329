/*
 * Declares the three roles for the mine page: the presenter's myInfo takes a UserReq, the model
 * turns it into a Retrofit call, and the view receives the parsed BaseNetModel<UserInfoBean>.
 */
package com.shop.main.ui.minepage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;

import retrofit2.Call;

public class MineContract {
    interface View extends BaseView{

        @Override
        void hideLoading();

        void myInfo(BaseNetModel<UserInfoBean> mBaseNetModel);

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();
    }

    interface Presenter{

        void myInfo(UserReq mUserReq);
    }

    interface Model{

        Call<BaseNetModel<UserInfoBean>> myInfo(UserReq mUserReq);
    }
}
