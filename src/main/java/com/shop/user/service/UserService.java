package com.shop.user.service;

import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.bean.CollectBean;
import com.shop.user.bean.EvaluationDetailBean;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.bean.LogisticsBean;
import com.shop.user.bean.OrderBean;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.bean.RefundBean;
import com.shop.user.bean.RefundDetailBean;
import com.shop.user.bean.RefundReasonBean;
import com.shop.user.request.AddAddressReq;
import com.shop.user.request.CollectReq;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.LogisticsReq;
import com.shop.user.request.ModifyNickNameReq;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.OrderReq;
import com.shop.user.request.RefundReq;
import com.shop.user.request.UpdateAddressReq;
import com.shop.user.request.UserReq;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 个人中心请求接口
 */
public interface UserService {

    /**
     * 查询地址
     */
    @POST("address/selectAllAddressById")
    Call<BaseNetModel<List<AddressBean>>> getAllAddress(@Body UserReq userReq);

    /**
     * 删除地址
     */
    @POST("address/deleteAddressById")
    Call<BaseNetModel> deleteAddress(@Body DefaultReq addressReq);

    /**
     * 修改收货地址
     */
    @POST("address/updateAddressById")
    Call<BaseNetModel> updateAddress(@Body UpdateAddressReq addressReq);

    /**
     * 添加地址
     */
    @POST("address/addAddress")
    Call<BaseNetModel> addAddress(@Body AddAddressReq addressReq);

    /**
     * 设为默认地址
     */
    @POST("address/setDefaultAddressById")
    Call<BaseNetModel> setDefaultAddress(@Body DefaultReq addressReq);

    /**
     * 查询收藏
     */
    @POST("good/getAllCollectGood")
    Call<BaseNetModel<CollectBean>> getCollectData(@Body CollectReq collectReq);

    /**
     * 取消收藏
     */
    @POST("good/deleteCollectGood")
    Call<BaseNetModel> cancelCollect(@Body CollectReq collectReq);

    /**
     * 查询物流
     */
    @POST("order/selectDeliverInfo")
    Call<BaseNetModel<LogisticsBean>> selectDeliverInfo(@Body LogisticsReq logisticsReq);

    /**
     * 订单列表
     */
    @POST("order/selectOrderInfo")
    Call<BaseNetModel<OrderBean>> getOrderInfo(@Body OrderReq orderReq);

    /**
     * 取消订单
     */
    @POST("order/cancelOrder")
    Call<BaseNetModel> cancelOrder(@Body OrderOperatReq req);

    /**
     * 确认收货
     */
    @POST("order/confirmReceived")
    Call<BaseNetModel> confirmReceived(@Body OrderOperatReq req);

    /**
     * 订单详情
     */
    @POST("order/orderInfoDetail")
    Call<BaseNetModel<OrderDetailBean>> orderInfoDetail(@Body OrderOperatReq req);

    /**
     * 已评价列表
     */
    @POST("comment/selectUserComment")
    Call<BaseNetModel<AlreadyEvaluationBean>> selectUserComment(@Body UserReq req);

    /**
     * 评论详情
     */
    @POST("comment/selectCommentDetail")
    Call<BaseNetModel<EvaluationDetailBean>> selectUserCommentDetail(@Body DefaultReq req);

    /**
     * 待评价列表
     */
    @POST("comment/selectWaitComment")
    Call<BaseNetModel<AlreadyEvaluationBean>> selectWaitComment(@Body UserReq req);

    /**
     * 发表评论
     */
    @Multipart
    @POST("comment/addComment")
    Call<BaseNetModel> addComment(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> partList);

    /**
     * 修改用户头像
     */
    @Multipart
    @POST("user/updateIcon")
    Call<BaseNetModel> updateIcon(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> partList);

    /**
     * 修改昵称
     */
    @POST("user/updateNickName")
    Call<BaseNetModel> modifyNickName(@Body ModifyNickNameReq req);

    /**
     * 申请退款理由
     */
    @POST("after/refundReason")
    Call<BaseNetModel<List<RefundReasonBean>>> refundReason(@Body UserReq req);

    /**
     * 申请退款
     */
    @Multipart
    @POST("after/applyRefund")
    Call<BaseNetModel> applyRefund(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> partList);

    /**
     * 通道申请退款
     */
    @POST("after/channelApplyRefund")
    Call<BaseNetModel> channelApplyRefund(@Body RefundReq req);

    /**
     * 退款记录列表
     */
    @POST("after/afterSalesList")
    Call<BaseNetModel<RefundBean>> afterSalesList(@Body UserReq req);

    /**
     * 退款详情
     */
    @POST("after/afterSalesDetail")
    Call<BaseNetModel<RefundDetailBean>> afterSalesDetail(@Body DefaultReq req);

    /**
     * 去售后
     */
    @POST("order/goAfterSalesPage")
    Call<BaseNetModel<List<EvaluationListBean>>> goAfterSalesPage(@Body OrderOperatReq req);

    /**
     * 去评论
     */
    @POST("order/goCommentPage")
    Call<BaseNetModel<List<EvaluationListBean>>> goCommentPage(@Body OrderOperatReq req);
}
