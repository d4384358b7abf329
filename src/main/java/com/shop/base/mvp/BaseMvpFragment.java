/*
 * Fragment version of the MVP base. The presenter is detached in onDestroyView because the views
 * it drives are gone then, even while the fragment itself survives.
 */
package com.shop.base.mvp;

import com.shop.base.basepacket.BaseFragment;

/**
 * Base MVP fragment. Subclasses create and attach mPresenter in initView; some never set it.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
