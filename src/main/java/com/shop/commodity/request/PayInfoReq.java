/*
 * Body for the bank payment calls: the order, the user and the chosen bank, plus smscode and
 * thpinfo, which are passed through exactly as given.
 */
package com.shop.commodity.request;

/**
 * 描述: 通联支付/农行支付
 */
public class PayInfoReq {
    private String bankId;
    private String orderId;
    private String userId;
    private String smscode;
    private String thpinfo;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setThpinfo(String thpinfo) {
        this.thpinfo = thpinfo;
    }
}
