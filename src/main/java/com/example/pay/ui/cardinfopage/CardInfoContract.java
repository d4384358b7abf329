/*
 * Declares the three roles of the card-info screen. The view receives parsed responses and picker
 * choices, the presenter starts requests and pickers, and the model builds the Retrofit calls.
 * Picker results come back as index pairs into the lists the presenter was given.
 */
package com.example.pay.ui.cardinfopage;

import com.example.pay.bean.BankListBean;
import com.example.pay.request.BankReq;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;

import java.util.ArrayList;

import retrofit2.Call;

public class CardInfoContract {
    interface View extends BaseView {
        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        @Override
        void showLoading();

        void getBankAndUser(BaseNetModel<BankListBean> bankAndUser);

        /**
         * option1 indexes the bank names and option2 the bank types.
         */
        void bankPick(int option1, int option2);

        void bindCardApply(BaseNetModel bindCardApply);

        /**
         * option1 is the month index and option2 the year index.
         */
        void datePick(int option1, int option2);
    }

    interface Presenter {
        void bankPick(ArrayList<String> bankNames, ArrayList<String> bankTypes);

        void getBankAndUser(BankReq bankReq);

        void bindCardApply(BankReq bankReq);

        void datePick(ArrayList<String> months, ArrayList<String> years);
    }

    interface Model {
        /**
         * Returns a Call that has not yet run; the caller enqueues it.
         */
        Call<BaseNetModel<BankListBean>> getBankAndUser(BankReq bankReq);

        Call<BaseNetModel> bindCardApply(BankReq bankReq);
    }
}
