/*
 * Holds one string value, thpinfo, exposed through a plain getter and setter.
 */
package com.example.pay.bean;

public class BindCardApplyBean {
    private String thpinfo;

    public String getThpinfo() {
        return thpinfo;
    }

    public void setThpinfo(String thpinfo) {
        this.thpinfo = thpinfo;
    }
}
