/*
 * Generic reply envelope for every call: status and msg describe the outcome, data carries the
 * typed payload, and token and isneedLogin travel with it for session handling.
 */
package com.shop.base.model;

/**
 * The server's reply envelope: status 1 means success.
 */
public class BaseNetModel<T> {

    private int status;
    private String msg;
    private T data;
    private String token;
    private boolean isneedLogin;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public boolean isIsneedLogin() {
        return isneedLogin;
    }
}
