/*
 * A bank card record with private fields. Only bankName and the check flag can be changed after it
 * is filled; uuid and bankNo are read-only.
 */
package com.shop.commodity.bean;

/**
 * 描述: 已绑定的银行卡
 */
public class BankBean {
    private String uuid;
    private String bankName;
    private String bankNo;
    private boolean check;

    public String getUuid() {
        return uuid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
