/*
 * Declares the main screen's roles: the view shows loading and errors and can send the user to
 * login, the presenter fetches user info, and the model supplies that request as a Retrofit Call.
 */
package com.shop.main.ui.mainpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;

import retrofit2.Call;

public class MainContract {

	interface View extends BaseView {
		@Override
		void hideLoading();

		@Override
		void onError(Throwable t);


		void reLoad();

		@Override
		void showLoading();
	}


	interface Presenter {
		void myInfo(UserReq userReq);
	}

	interface Model {
		Call<BaseNetModel<UserInfoBean>> myInfo(UserReq userReq);
	}

}
