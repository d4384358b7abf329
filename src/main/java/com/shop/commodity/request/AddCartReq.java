/*
 * Request body for adding goods to the cart, filled through setters and serialized by field name.
 * Renaming a field therefore changes the JSON key the server receives.
 */
package com.shop.commodity.request;

/**
 * Body of good/addUserShoppingCart: one SKU and its quantity.
 */
public class AddCartReq {
    private String userId;
    private String goodId;
    private String goodName;
    private String goodImg;
    private String goodAttrValue;
    /**
     * The quantity to add; if it is never set, it goes out as 0.
     */
    private int goodNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public void setGoodAttrValue(String goodAttrValue) {
        this.goodAttrValue = goodAttrValue;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }
}
