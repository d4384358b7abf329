package com.shop.commodity.ui.paysuccesspage;

/**
 * 描述: 确认支付成功的Presenter层的实现
 */
public class PaySuccessPresent {
}
