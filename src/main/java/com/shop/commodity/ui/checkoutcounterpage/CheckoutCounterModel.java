/*
 * Supplies the checkout counter's network calls. Each method asks ApiRequest for a
 * CommodifyService implementation and returns that service's same-named Call for the given
 * request, still unsent. Every method is a one-line pass-through, so the request fields, endpoints
 * and reply parsing belong to CommodifyService and the request classes. The presenter decides when
 * each Call is enqueued.
 */
package com.shop.commodity.ui.checkoutcounterpage;

import com.shop.base.model.BaseNetModel;
import com.shop.base.retrofit.ApiRequest;
import com.shop.commodity.bean.BankBean;
import com.shop.commodity.bean.PayTypeListBean;
import com.shop.commodity.bean.WxPayBean;
import com.shop.commodity.request.PayGoodsReq;
import com.shop.commodity.request.PayInfoReq;
import com.shop.commodity.service.CommodifyService;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;

public class CheckoutCounterModel implements CheckoutCounterContract.Model {

    @Override
    public Call<BaseNetModel> aliPay(PayGoodsReq req) {
        // A service is requested on every call, and no instance is held in a field.
        return ApiRequest.create(CommodifyService.class).aliPay(req);
    }

    @Override
    public Call<BaseNetModel<List<BankBean>>> getBankCardList(UserReq req) {
        return ApiRequest.create(CommodifyService.class).getBankCardList(req);
    }

    @Override
    public Call<BaseNetModel> allinPay(PayInfoReq req) {
        return ApiRequest.create(CommodifyService.class).allinPay(req);
    }

    @Override
    public Call<BaseNetModel> allinPayAgreeConfirm(PayInfoReq req) {
        return ApiRequest.create(CommodifyService.class).allinPayAgreeConfirm(req);
    }

    @Override
    public Call<BaseNetModel> allinPaysmsagree(PayInfoReq req) {
        return ApiRequest.create(CommodifyService.class).allinPaysmsagree(req);
    }

    @Override
    public Call<BaseNetModel> abcPay(PayInfoReq req) {
        return ApiRequest.create(CommodifyService.class).abcPay(req);
    }

    @Override
    public Call<BaseNetModel<WxPayBean>> wxPay(PayGoodsReq req) {
        return ApiRequest.create(CommodifyService.class).wxPay(req);
    }

    @Override
    public Call<BaseNetModel<PayTypeListBean>> payTypeList(UserReq req) {
        return ApiRequest.create(CommodifyService.class).payTypeList(req);
    }
}
