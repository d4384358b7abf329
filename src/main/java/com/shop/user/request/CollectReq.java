/*
 * Serves two requests with one shape, and the fields a request never sets stay null.
 */
package com.shop.user.request;

/**
 * Request body of the collection list (userId, page, pageSize) and of removing one collection
 * (userId, uuid of the collection row).
 */
public class CollectReq {
    private String userId;

    private String uuid;

    /**
     * Boxed so that page and pageSize stay null on the remove request, where only userId and uuid
     * are set.
     */
    private Integer page;

    private Integer pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
