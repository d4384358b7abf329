/*
 * Pairs a goods id with a user id. The detail, collect and uncollect calls share this one shape,
 * so a change here affects all three.
 */
package com.shop.commodity.request;

/**
 * Body of good/selectGoodDetailByGoodsId, good/collectGood and good/deleteCollectGood.
 */
public class CommodifyReq {
    private String goodId;
    private String userId;

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
