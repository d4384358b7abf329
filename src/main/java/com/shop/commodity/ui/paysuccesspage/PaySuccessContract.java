/*
 * Holds no members; the pay-success page declares no contract types.
 */
package com.shop.commodity.ui.paysuccesspage;

public class PaySuccessContract {
}
