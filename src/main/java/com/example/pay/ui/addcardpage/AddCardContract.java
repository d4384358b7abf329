/*
 * Groups the three layer interfaces of the add-card screen: Model returns unexecuted Calls,
 * Presenter starts them from a BankReq, and View receives only replies the presenter accepts,
 * under matching method names.
 */
package com.example.pay.ui.addcardpage;

import com.example.pay.bean.BankListBean;
import com.example.pay.bean.UserBankInfoBean;
import com.example.pay.request.BankReq;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;

import retrofit2.Call;

public class AddCardContract {
    interface Model {
      Call<BaseNetModel<UserBankInfoBean>> getUserName(BankReq bankReq);
      Call<BaseNetModel<BankListBean>> getBankAndUser(BankReq bankReq);
    }

    interface View extends BaseView {
        void getUserName(BaseNetModel<UserBankInfoBean> userBankInfoBeanBaseNetModel);
        void getBankAndUser(BaseNetModel<BankListBean> bankListBeanBaseNetModel);
    }

    interface Presenter {
        void getUserName(BankReq bankReq);
        void getBankAndUser(BankReq bankReq);
    }
}
