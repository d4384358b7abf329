/*
 * Holds the single quantity value the server returns for an updated cart row.
 */
package com.shop.base.data;

/**
 * The cart row's quantity after good/updateUserShoppingCart.
 */
public class CartNumBean {

    private int goodNum;

    public int getGoodNum() {
        return goodNum;
    }
}
