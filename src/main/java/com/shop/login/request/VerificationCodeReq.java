/*
 * type is an int, so the purpose codes listed above go out as numbers. An unset type is sent as 0,
 * which matches none of them.
 */
package com.shop.login.request;

/**
 * Body of userGate/sendValiCode: the phone, the purpose (1 register, 2 reset password, 3 bind) and
 * the code read from the image.
 */
public class VerificationCodeReq {
    private String phone;

    private int type;

    private String imgValidCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImgValidCode(String imgValidCode) {
        this.imgValidCode = imgValidCode;
    }
}
