/*
 * One request body reused by all the cart calls, where each call sets only the fields it needs.
 */
package com.shop.base.req;

/**
 * Request body of the cart endpoints; fields left unset are not sent.
 */
public class CartReq {

    private String userId;
    /** cart row ids, comma separated */
    private String uuids;
    private String goodId;
    /**
     * Integer rather than int, so an unset field stays null. Gson skips nulls by default, whereas
     * an int would always send 0.
     */
    private Integer goodNum;
    private Integer page;
    private Integer pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
