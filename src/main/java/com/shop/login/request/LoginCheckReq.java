/*
 * A body with a single field; code stays null unless setCode runs before the request is sent.
 */
package com.shop.login.request;

/**
 * Body of userGate/tppLoginCheck (LoginService): the auth code of WeChat's answer to the sign-in
 * request, which the server exchanges with WeChat for the account's openId and profile.
 */
public class LoginCheckReq {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
