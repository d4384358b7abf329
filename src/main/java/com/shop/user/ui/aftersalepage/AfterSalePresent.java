/*
 * Presenter for the after-sale screen, holding an AfterSaleModel instance; it issues no requests.
 */
package com.shop.user.ui.aftersalepage;

import com.shop.base.mvp.BasePresenter;

public class AfterSalePresent extends BasePresenter<AfterSaleContract.View> implements AfterSaleContract.Presenter {

    private AfterSaleContract.Model model = new AfterSaleModel();

}
