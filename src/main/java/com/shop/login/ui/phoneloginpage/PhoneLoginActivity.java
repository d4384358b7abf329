/*
 * Phone-login screen: it inflates activity_phone_login and fills the MVP view callbacks, whose
 * setup, loading and error hooks are left empty.
 */
package com.shop.login.ui.phoneloginpage;

import com.shop.base.mvp.BaseMvpActivity;
import com.shop.login.R;

public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresent> implements PhoneLoginContract.View {



    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
