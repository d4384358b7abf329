/*
 * Body for creating an order: who is ordering, the token, the delivery address and the goods. Its
 * address fields share their names with OrderBean.AddressEntityBean.
 */
package com.shop.commodity.request;

/**
 * 描述: 生成订单
 */
public class OrderConfirmReq {
    private String userId;
    private String token;
    private String consignee;
    private String contact;
    private String area;
    private String address;
    /**
     * attrValues, goodIds and goodNums are each a single String covering all the goods, and
     * isCartPage is a String rather than a boolean, so the caller does all the formatting.
     */
    private String attrValues;
    private String goodIds;
    private String goodNums;
    private String isCartPage;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttrValues(String attrValues) {
        this.attrValues = attrValues;
    }

    public void setGoodIds(String goodIds) {
        this.goodIds = goodIds;
    }

    public void setGoodNums(String goodNums) {
        this.goodNums = goodNums;
    }

    public void setIsCartPage(String isCartPage) {
        this.isCartPage = isCartPage;
    }
}
