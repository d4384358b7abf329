package com.shop.commodity.request;

/**
 * 描述: 默认地址
 */
public class DefaultAddressReq {
}
