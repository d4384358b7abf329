/*
 * Holds a single after-sale record for its detail view: the goods it concerns, the reason given,
 * the amount and when it was made. The fields are read-only here and stay 0 or null when absent.
 */
package com.shop.user.bean;

/**
 * One after-sale record (after/afterSalesDetail).
 */
public class RefundDetailBean {
    private int status;
    /**
     * Kept as text, so parse it before any sum.
     */
    private String refundAmount;
    private String skuUrl;
    private String goodName;
    private String goodAttr;
    private String reason;
    private String createdTime;
    private String uuid;

    public int getStatus() {
        return status;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getSkuUrl() {
        return skuUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodAttr() {
        return goodAttr;
    }

    public String getReason() {
        return reason;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getUuid() {
        return uuid;
    }
}
