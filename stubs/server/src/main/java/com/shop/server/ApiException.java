package com.shop.server;

/** A refused request: answered as {status 0, msg} (isneedLogin true when the account is missing or its token expired). */
public class ApiException extends Exception {
    public final boolean needLogin;
    /** Envelope status of the refusal (0 unless a caller sets another) and optional data sent with it. */
    public int status;
    public Object data;

    public ApiException(String msg) {
        this(msg, false);
    }

    public ApiException(String msg, boolean needLogin) {
        super(msg);
        this.needLogin = needLogin;
    }

    public ApiException(int status, String msg, Object data) {
        this(msg, false);
        this.status = status;
        this.data = data;
    }

    public static ApiException needLogin() {
        return new ApiException("请先登录", true);
    }
}
