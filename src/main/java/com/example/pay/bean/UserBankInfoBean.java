/*
 * Read-only reply holder for the user's real name and ID number, filled only by deserialisation.
 */
package com.example.pay.bean;

/**
 * 描述: 用户实名信息(bank/getUserName)
 */
public class UserBankInfoBean {
    private String userName;
    private String idNo;

    public String getUserName() {
        return userName;
    }

    public String getIdNo() {
        return idNo;
    }
}
