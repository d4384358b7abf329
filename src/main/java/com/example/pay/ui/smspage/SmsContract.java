/*
 * Declares the three MVP roles of the SMS page: the View receives only successful results plus
 * errors, the Presenter starts the confirm and resend requests, and the Model returns Retrofit
 * calls that it does not run.
 */
package com.example.pay.ui.smspage;

import com.example.pay.request.BankReq;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;

import retrofit2.Call;

public class SmsContract {
    interface View extends BaseView {

        //验证码
        void bindCardConfirm(BaseNetModel baseNetModel);
        //发送短信
        void bindCardApply(BaseNetModel baseNetModel);

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();
    }

    interface Presenter {
        //验证码
        void bindCardConfirm(BankReq bankReq);
        //发送短信
        void bindCardApply(BankReq bankReq);
    }

    /**
     * Returning Call objects leaves the choice of running them synchronously or with enqueue to
     * the caller.
     */
    interface Model {
        //验证码
        Call<BaseNetModel> bindCardConfirm(BankReq bankReq);
        //发送短信
        Call<BaseNetModel> bindCardApply(BankReq bankReq);
    }
}
