/*
 * Retrofit interface in which each method posts its request object as the body to a relative path.
 * Each returns a Call wrapping BaseNetModel, typed with the expected data bean where one is given.
 * Paths resolve against the base URL of the Retrofit instance that builds the interface. Callers
 * execute or enqueue each Call themselves, and the interface holds no state.
 */
package com.shop.commodity.service;

import com.shop.base.data.CartBean;
import com.shop.base.data.CartNumBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.req.CartReq;
import com.shop.commodity.bean.BankBean;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.bean.DefaultAddressBean;
import com.shop.commodity.bean.EvaluationBean;
import com.shop.commodity.bean.GetOrderBean;
import com.shop.commodity.bean.OrderBean;
import com.shop.commodity.bean.PayTypeListBean;
import com.shop.commodity.bean.WxPayBean;
import com.shop.commodity.request.AddCartReq;
import com.shop.commodity.request.CommodifyReq;
import com.shop.commodity.request.DefaultAddressReq;
import com.shop.commodity.request.EvaluationReq;
import com.shop.commodity.request.ModifyCartNumReq;
import com.shop.commodity.request.OrderConfirmReq;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.request.PayGoodsReq;
import com.shop.commodity.request.PayInfoReq;
import com.shop.user.request.UserReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommodifyService {

    @POST("good/selectGoodDetailByGoodsId")
    Call<BaseNetModel<CommodifyBean>> getCommodityData(@Body CommodifyReq commodifyReq);

    /**
     * Returns a raw BaseNetModel with no type argument, so response data is not bound to any bean.
     * Other untyped calls here behave the same.
     */
    @POST("good/collectGood")
    Call<BaseNetModel> addCollect(@Body CommodifyReq commodifyReq);

    @POST("good/deleteCollectGood")
    Call<BaseNetModel> cancelCollect(@Body CommodifyReq commodifyReq);

    @POST("address/selectDefaultAddress")
    Call<BaseNetModel<DefaultAddressBean>> getDefaultAddress(@Body DefaultAddressReq defaultAddressReq);

    @POST("order/orderConfirm")
    Call<BaseNetModel<GetOrderBean>> orderConfirm(@Body OrderConfirmReq orderConfirmReq);

    @POST("pay/aliPay")
    Call<BaseNetModel> aliPay(@Body PayGoodsReq payGoods);

    @POST("pay/wxPay")
    Call<BaseNetModel<WxPayBean>> wxPay(@Body PayGoodsReq payGoodsReq);

    /**
     * buyNowOrder and cartNowOrder take the same OrderReq and both return OrderBean; only the path
     * differs.
     */
    @POST("order/buyNowInfoPage")
    Call<BaseNetModel<OrderBean>> buyNowOrder(@Body OrderReq orderReq);

    @POST("order/buyCartInfoPage")
    Call<BaseNetModel<OrderBean>> cartNowOrder(@Body OrderReq orderReq);

    /**
     * Cart calls take CartReq from the base package.
     */
    @POST("good/getUserShoppingCart")
    Call<BaseNetModel<CartBean>> getCartInfo(@Body CartReq cartReq);

    @POST("good/addUserShoppingCart")
    Call<BaseNetModel> addUserShoppingCart(@Body AddCartReq addCartReq);

    @POST("good/deleteUserShoppingCart")
    Call<BaseNetModel> deleteCart(@Body CartReq cartReq);

    /**
     * Unlike changeCartNum, this posts a CartReq to the update path and returns the resulting
     * CartNumBean.
     */
    @POST("good/updateUserShoppingCart")
    Call<BaseNetModel<CartNumBean>> modifyCartNum(@Body CartReq cartReq);

    @POST("pay/abcPay")
    Call<BaseNetModel> abcPay(@Body PayInfoReq payInfoReq);

    /**
     * Shares the path of addUserShoppingCart but sends a ModifyCartNumReq body instead of
     * AddCartReq.
     */
    @POST("good/addUserShoppingCart")
    Call<BaseNetModel> changeCartNum(@Body ModifyCartNumReq modifyCartNumReq);

    /**
     * The data field is parsed directly as a list of BankBean rather than a wrapper bean.
     */
    @POST("bank/getBankCardList")
    Call<BaseNetModel<List<BankBean>>> getBankCardList(@Body UserReq userReq);

    /**
     * The three allinPay calls, like abcPay, all take a PayInfoReq and return an untyped
     * BaseNetModel.
     */
    @POST("pay/allinPaysmsagree")
    Call<BaseNetModel> allinPaysmsagree(@Body PayInfoReq payInfoReq);

    @POST("pay/allinPay")
    Call<BaseNetModel> allinPay(@Body PayInfoReq payInfoReq);

    @POST("pay/allinPayAgreeConfirm")
    Call<BaseNetModel> allinPayAgreeConfirm(@Body PayInfoReq payInfoReq);

    /**
     * Response data is parsed into PayTypeListBean's two lists.
     */
    @POST("pay/payTypeList")
    Call<BaseNetModel<PayTypeListBean>> payTypeList(@Body UserReq userReq);

    /**
     * The body is an EvaluationReq carrying goodSubjectId with page and pageSize.
     */
    @POST("comment/selectAllComment")
    Call<BaseNetModel<EvaluationBean>> selectAllComment(@Body EvaluationReq evaluationReq);

}
