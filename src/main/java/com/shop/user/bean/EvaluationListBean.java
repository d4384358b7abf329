/*
 * Holds one order item as listed for refund or review. That covers its name, chosen attributes,
 * picture, count, total price, status code, and whether it may be reviewed.
 */
package com.shop.user.bean;

/**
 * One item of an order, to refund (order/goAfterSalesPage) or to review (order/goCommentPage).
 */
public class EvaluationListBean {
    private String uuid;
    private String goodName;
    private String goodAttrValue;
    private String skuUrl;
    private int goodsNum;
    /**
     * totalPrice is text, while goodsNum is an int.
     */
    private String totalPrice;
    private int status;
    private boolean canComment;

    public String getUuid() {
        return uuid;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodAttrValue() {
        return goodAttrValue;
    }

    public String getSkuUrl() {
        return skuUrl;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCanComment() {
        return canComment;
    }
}
