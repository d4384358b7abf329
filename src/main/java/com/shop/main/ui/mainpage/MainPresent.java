/*
 * Runs the user-info request asynchronously and reacts to the reply through the view attached by
 * MainActivity.
 */
package com.shop.main.ui.mainpage;

import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;
import com.shop.main.bean.UserInfoBean;
import com.shop.main.request.UserReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresent extends BasePresenter<MainContract.View> implements MainContract.Presenter {

	private MainContract.Model model;

	public MainPresent() {
		this.model = new MainModel();
	}


	@Override
	public void myInfo(UserReq userReq) {
		model.myInfo(userReq).enqueue(new Callback<BaseNetModel<UserInfoBean>>() {
			@Override
			public void onResponse(Call<BaseNetModel<UserInfoBean>> call, Response<BaseNetModel<UserInfoBean>> response) {
				// Retrofit gives a null body for error statuses, so a network-busy toast shows and
				// getStatus is never reached.
				if (response.body() == null) {
					ToastUtil.defaultNetwordBusy();
					return;
				}
				if (response.body().getStatus() == BaseConstant.STATUS_OK) {

				} else {
					// A non-OK status only acts when the server flags that login is needed; then
					// the view returns to home and opens login.
					if (response.body().isIsneedLogin()) {
						mView.reLoad();
					}
				}
			}

			@Override
			public void onFailure(Call<BaseNetModel<UserInfoBean>> call, Throwable t) {

			}
		});
	}
}
