/*
 * Holds the one category id that is sent; the class has a setter only.
 */
package com.shop.main.request;

/**
 * Body of good/selectSubClassifyByPid: the first-level category whose children are listed.
 */
public class ProductBrandReq {
    private String classifyId;

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
