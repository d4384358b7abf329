/*
 * Adds an optional presenter to BaseActivity and detaches it when the activity is destroyed.
 */
package com.shop.base.mvp;

import com.shop.base.basepacket.BaseActivity;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * Base MVP activity. Subclasses create and attach mPresenter in initView; some never set it.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy means late presenter callbacks find mView null instead
        // of a dead activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
