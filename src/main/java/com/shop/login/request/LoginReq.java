/*
 * The password is sent as typed, except that LoginActivity trims both inputs first.
 */
package com.shop.login.request;

/**
 * Body of userGate/login: phone and password.
 */
public class LoginReq {
    private String phone;

    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
