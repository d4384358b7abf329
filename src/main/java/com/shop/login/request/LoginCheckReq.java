package com.shop.login.request;

/**
 * Body of userGate/tppLoginCheck: the code the WeChat SDK hands back after the user allows the
 * sign-in.
 */
public class LoginCheckReq {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
