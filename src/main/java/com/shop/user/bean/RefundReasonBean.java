/*
 * Pairs a reason's text with a check flag that the pop-up toggles so that only one entry at a time
 * is true.
 */
package com.shop.user.bean;

/**
 * One refund reason (after/refundReason); cheack marks the one picked in ReturnGoodsPop.
 */
public class RefundReasonBean {
    private String itemValue;
    private boolean cheack;

    public String getItemValue() {
        return itemValue;
    }

    public boolean isCheack() {
        return cheack;
    }

    public void setCheack(boolean cheack) {
        this.cheack = cheack;
    }
}
