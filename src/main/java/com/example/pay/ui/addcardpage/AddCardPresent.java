/*
 * Runs the add-card requests for the attached view. Each method enqueues the model's Call
 * asynchronously and sorts the reply: a missing body shows a network-busy toast, a status equal to
 * BaseConstant.STATUS_OK is passed to the view, and a transport failure goes to the view's
 * onError.
 */
package com.example.pay.ui.addcardpage;

import com.example.pay.bean.BankListBean;
import com.example.pay.bean.UserBankInfoBean;
import com.example.pay.request.BankReq;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardPresent extends BasePresenter<AddCardContract.View> implements AddCardContract.Presenter {
    /**
     * Created directly here, so every presenter instance talks to AddCardModel.
     */
    private AddCardContract.Model model = new AddCardModel();

    @Override
    public void getUserName(BankReq bankReq) {
        model.getUserName(bankReq).enqueue(new Callback<BaseNetModel<UserBankInfoBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<UserBankInfoBean>> call, Response<BaseNetModel<UserBankInfoBean>> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so this guard covers
                // those as well.
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                // Any other status is dropped without a message, leaving the name and ID fields
                // editable.
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getUserName(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<UserBankInfoBean>> call, Throwable throwable) {
                mView.onError(throwable);
            }
        });
    }

    @Override
    public void getBankAndUser(BankReq bankReq) {
        model.getBankAndUser(bankReq).enqueue(new Callback<BaseNetModel<BankListBean>>() {
            @Override
            public void onResponse(Call<BaseNetModel<BankListBean>> call, Response<BaseNetModel<BankListBean>> response) {
                if (response.body() == null) {
                    ToastUtil.defaultNetwordBusy();
                    return;
                }
                if (response.body().getStatus() == BaseConstant.STATUS_OK) {
                    mView.getBankAndUser(response.body());
                } else {
                    ToastUtil.show(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseNetModel<BankListBean>> call, Throwable throwable) {
                mView.onError(throwable);
            }
        });
    }
}
