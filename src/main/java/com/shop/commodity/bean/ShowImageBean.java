/*
 * Wraps one private string field named uri.
 */
package com.shop.commodity.bean;

public class ShowImageBean {
    private String uri;
}
