/*
 * Tab that inflates the shared fragment_chosen layout and attaches a ChosenPresent in initView,
 * but sends no request. Its contract callbacks are empty, so the list shows only what the layout
 * defines.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.main.R;
import com.shop.main.bean.GoodsBean;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * @description：家具
 */
public class FurnitureFragment extends BaseMvpFragment<ChosenPresent> implements ChosenContract.View {


    public static FurnitureFragment getInstance() {
        return new FurnitureFragment();
    }

    @Override
    protected void initView(View view) {

        // Attaching here lets a later selectGoodBylabel call pass the presenter's isViewAttached
        // check.
        mPresenter = new ChosenPresent();
        mPresenter.attachView(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chosen;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void selectGoodBylabel(BaseNetModel<GoodsBean> response, boolean isLoadMore) {

    }
}
