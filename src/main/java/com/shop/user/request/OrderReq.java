/*
 * Paging and tab filter for the order list, sent with the signed-in user's id.
 */
package com.shop.user.request;

/**
 * One page of the user's orders of one tab (type 0 all, else the order status shown).
 */
public class OrderReq {
    /**
     * Primitive ints, so an unset page or pageSize stays 0 rather than null.
     */
    private int page;
    private int pageSize;
    /**
     * Takes one of OrderListActivity.TYPES, for example 7 for the third tab.
     */
    private int type;
    private String userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
