/*
 * Model role for the after-sale screen; it declares no requests.
 */
package com.shop.user.ui.aftersalepage;

public class AfterSaleModel implements AfterSaleContract.Model {

}
