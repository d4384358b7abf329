package com.shop.commodity.bean;

/**
 * 描述: 默认地址(address/selectDefaultAddress 的返回)
 */
public class DefaultAddressBean {
}
