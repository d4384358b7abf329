package com.shop.commodity.ui.paysuccesspage;

/**
 * 描述: 确认支付成功的Model实现
 */
public class PaySuccessModel {

}
