/*
 * Request body that renames the user, and getNickName returns the name last set.
 */
package com.shop.user.request;

/**
 * 修改昵称
 */
public class ModifyNickNameReq {
    private String userId;

    private String nickName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
