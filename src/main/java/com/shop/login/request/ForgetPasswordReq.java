/*
 * Three strings set by the caller and sent by field name. valiCode is the SMS code; it keeps this
 * spelling because the field name becomes the JSON key.
 */
package com.shop.login.request;

/**
 * Body of userGate/resetPassword: the phone, its SMS code and the new password.
 */
public class ForgetPasswordReq {
    private String phone;

    private String password;

    private String valiCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValiCode(String valiCode) {
        this.valiCode = valiCode;
    }
}
