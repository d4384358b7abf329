/*
 * Carries the id of a newly created order, read from the JSON key uuid.
 */
package com.shop.commodity.bean;

/**
 * 描述: 生成订单的返回(订单id)
 */
public class GetOrderBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
