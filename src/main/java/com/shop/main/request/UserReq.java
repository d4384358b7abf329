/*
 * Holds a single user id; if it is never set, userId stays null.
 */
package com.shop.main.request;

/**
 * Body of user/myInfo; sent empty to good/selectAllClassify.
 */
public class UserReq {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
