/*
 * Tab that fulfils the list-view contract with empty methods. It inflates the shared
 * fragment_chosen layout, but initView creates no presenter and sends no request.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.main.R;
import com.shop.main.bean.GoodsBean;
import com.uber.autodispose.AutoDisposeConverter;

public class DepartmentFragment extends BaseMvpFragment<ChosenPresent> implements ChosenContract.View {


    /**
     * Returns a new instance on each call; nothing is cached.
     */
    public static DepartmentFragment getInstance() {
        return new DepartmentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chosen;
    }
    @Override
    protected void initView(View view) {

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
