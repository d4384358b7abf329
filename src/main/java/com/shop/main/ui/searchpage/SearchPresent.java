/*
 * Presenter for the search screen, adding nothing beyond what BasePresenter provides.
 */
package com.shop.main.ui.searchpage;

import com.shop.base.mvp.BasePresenter;

public class SearchPresent extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    public SearchPresent() {
        super();
    }
}
