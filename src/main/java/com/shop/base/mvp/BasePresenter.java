/*
 * Minimal presenter that keeps one view reference between attachView and detachView;
 * isViewAttached tells whether mView may be used.
 */
package com.shop.base.mvp;

/**
 * Holds the view; mView is null once the view is detached.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
