/*
 * Empty view, model and presenter roles for the phone-login screen; View extends BaseView.
 */
package com.shop.login.ui.phoneloginpage;

import com.shop.base.mvp.BaseView;

public class PhoneLoginContract {
    interface View extends BaseView{

    }
    interface Model{

    }
    interface Presenter{

    }
}
