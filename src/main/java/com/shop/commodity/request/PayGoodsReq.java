/*
 * Identifies the order to pay and the paying user for an Alipay or WeChat payment request.
 */
package com.shop.commodity.request;

/**
 * 描述: 支付宝/微信支付
 */
public class PayGoodsReq {
    private String orderId;
    private String userId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
