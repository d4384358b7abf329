/*
 * Tab that inflates fragment_chosen and binds only its empty text through
 * LiveFragment_ViewBinding. It creates no presenter, sends no request and leaves every contract
 * callback empty.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.bean.GoodsBean;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * @description：直播
 */
public class LiveFragment extends BaseMvpFragment<ChosenPresent> implements ChosenContract.View {
    /**
     * Bound by LiveFragment_ViewBinding; the list and refresh views in the same layout are not
     * bound in this class.
     */
    @BindView(R2.id.empty_tv)
    TextView emptyTv;

    public static LiveFragment getInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chosen;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only defers to the superclass; visibility changes start no loading here.
        super.setUserVisibleHint(isVisibleToUser);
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
