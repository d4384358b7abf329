/*
 * Presenter for the phone-login view; all its behavior comes from BasePresenter.
 */
package com.shop.login.ui.phoneloginpage;

import com.shop.base.mvp.BasePresenter;

public class PhoneLoginPresent extends BasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter{
}
