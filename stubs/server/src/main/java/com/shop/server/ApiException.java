package com.shop.server;

/** A refused request: answered as {status 0, msg} (isneedLogin true when the account is missing or its token expired). */
public class ApiException extends Exception {
    public final boolean needLogin;

    public ApiException(String msg) {
        this(msg, false);
    }

    public ApiException(String msg, boolean needLogin) {
        super(msg);
        this.needLogin = needLogin;
    }

    public static ApiException needLogin() {
        return new ApiException("请先登录", true);
    }
}
