/*
 * Holds the page, page size and label of a goods request. The fields have setters only, and any
 * left unset stay 0.
 */
package com.shop.main.request;

/**
 * Body of good/selectGoodBylabel: a page of the goods carrying label type (1 chosen, 2 special
 * sale, 3 flash sale).
 */
public class HomeDataReq {
    private int page;
    private int pageSize;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }
}
