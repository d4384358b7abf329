/*
 * Declares the three roles of the checkout counter screen's model-view-presenter split, using
 * matching method names: the presenter takes a request object, the model turns it into a Retrofit
 * Call, and the view receives the parsed BaseNetModel reply. Requests come in three kinds:
 * PayGoodsReq for aliPay and wxPay, PayInfoReq for the allinPay calls and abcPay, and UserReq for
 * the bank card list and the pay type list.
 */
package com.shop.commodity.ui.checkoutcounterpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseView;
import com.shop.commodity.bean.BankBean;
import com.shop.commodity.bean.PayTypeListBean;
import com.shop.commodity.bean.WxPayBean;
import com.shop.commodity.request.PayGoodsReq;
import com.shop.commodity.request.PayInfoReq;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;

public class CheckoutCounterContract {
    /**
     * Each method only builds a Call, and nothing is sent until the caller enqueues or executes
     * it.
     */
    interface Model {
        Call<BaseNetModel> aliPay(PayGoodsReq req);

        Call<BaseNetModel<List<BankBean>>>getBankCardList(UserReq req);
        /**
         * 通联支付
         */
        Call<BaseNetModel> allinPay(PayInfoReq req);

        /**
         * 签约(确认)
         */
        Call<BaseNetModel> allinPayAgreeConfirm(PayInfoReq req);

        /**
         * 短信
         */
        Call<BaseNetModel> allinPaysmsagree(PayInfoReq req);

        /**
         * 农行
         */
        Call<BaseNetModel> abcPay(PayInfoReq req);

        /**
         * 微信
         */
        Call<BaseNetModel<WxPayBean>> wxPay(PayGoodsReq req);

        /**支付方式
         */
        Call<BaseNetModel<PayTypeListBean>> payTypeList(UserReq req);

    }

    /**
     * Each callback receives the whole reply body, status and message included. Transport errors
     * go instead to onError, which comes from BaseView.
     */
    interface View extends BaseView {
        void aliPay(BaseNetModel response);

        void getBankCardList(BaseNetModel<List<BankBean>> bankBeanBaseNetModel);
        /**
         * 通联支付
         */
        void allinPay(BaseNetModel response);

        /**
         * 签约(确认)
         */
        void allinPayAgreeConfirm(BaseNetModel response);

        /**
         * 短信
         */
        void allinPaysmsagree(BaseNetModel response);

        /**
         * 农行
         */
        void abcPay(BaseNetModel response);

        /**
         * 微信
         */
        void wxPay(BaseNetModel<WxPayBean> response);

        /**
         *支付方式
         */
        void payTypeList(BaseNetModel<PayTypeListBean> res);

    }

    /**
     * These methods return nothing, so results reach the screen through the View callback of the
     * same name or through a toast.
     */
    interface Presenter {
        void aliPay(PayGoodsReq req);
        void getBankCardList(UserReq req);
        /**
         * 通联支付
         */
        void allinPay(PayInfoReq req);

        /**
         * 签约(确认)
         */
        void allinPayAgreeConfirm(PayInfoReq req);

        /**
         * 短信
         */
        void allinPaysmsagree(PayInfoReq req);

        /**
         * 农行
         */
        void abcPay(PayInfoReq req);

        /**
         * 微信
         */
        void wxPay(PayGoodsReq req);

        /**
         * 支付方式
         */
        void payTypeList(UserReq req);
    }
}
