/*
 * One body shape for both plain and paged user requests.
 */
package com.shop.user.request;

/**
 * Request body naming the signed-in user, with the page wanted for paged lists.
 */
public class UserReq {
    private String userId;

    /**
     * Boxed so that a request that never calls setPage or setPageSize keeps them null instead of
     * 0.
     */
    private Integer page;

    private Integer pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
