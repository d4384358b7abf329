/*
 * Account profile stored by AccountManager. uuid has no setter, so it comes only from parsed data,
 * and an empty instance means the user is signed out.
 */
package com.shop.base.data;

/**
 * The signed-in user (data of userGate/register and userGate/login).
 */
public class UserBean {

    private String uuid;
    private String nickName;
    private String txUrl;
    private String phone;

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTxUrl() {
        return txUrl;
    }

    public void setTxUrl(String txUrl) {
        this.txUrl = txUrl;
    }

    public String getPhone() {
        return phone;
    }
}
