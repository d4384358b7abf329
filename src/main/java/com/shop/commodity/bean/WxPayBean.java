/*
 * Parameters for starting a WeChat payment, parsed from the server's JSON. There are only getters,
 * and every value is a string, including the timestamp.
 */
package com.shop.commodity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 微信支付参数
 */
public class WxPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot name a field, so the JSON key package is mapped onto
     * packAge.
     */
    @SerializedName("package")
    private String packAge;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
