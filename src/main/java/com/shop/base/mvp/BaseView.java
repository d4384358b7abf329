/*
 * Contract the presenter calls back on: loading-indicator control, error reporting, and the
 * converter that ties streams to the view's lifecycle.
 */
package com.shop.base.mvp;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * @param t may be null
     */
    void onError(Throwable t);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
