/*
 * Names the after-sale screen's Presenter, View and Model roles; only View gains members,
 * inherited from BaseView.
 */
package com.shop.user.ui.aftersalepage;

import com.shop.base.mvp.BaseView;

public class AfterSaleContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }

    interface Model {

    }
}
