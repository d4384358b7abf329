/*
 * Shows a product's service list in a popup. The constructor binds the views and fills a vertical
 * RecyclerView from the product's service list, and the confirm view reports through
 * OnClickListener.serviceConfirm.
 */
package com.shop.commodity.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.ServicePopAdapter;
import com.shop.commodity.bean.CommodifyBean;

import razerdp.basepopup.BasePopupWindow;

public class ServicePop extends BasePopupWindow {

    private Context context;
    @BindView(R2.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R2.id.service_rv)
    RecyclerView serviceRv;
    private OnClickListener onClickListener;
    private ServicePopAdapter mServicePopAdapter;
    private CommodifyBean productDetail;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ServicePop(Context context, CommodifyBean productDetail) {

        super(context);
        this.context = context;
        this.productDetail = productDetail;
        // Binding comes first because serviceRv stays null until ButterKnife sets it from the
        // content view.
        ButterKnife.bind(this, getContentView());
        // A null productDetail or a null getGoodSubject() result throws here during construction.
        mServicePopAdapter = new ServicePopAdapter(context, productDetail.getGoodSubject().getServiceList());
        serviceRv.setLayoutManager(new LinearLayoutManager(context));
        serviceRv.setAdapter(mServicePopAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_service);
    }

    @OnClick(R2.id.mTvConfirm)
    public void onViewClicked() {
        // There is no null check, so tapping confirm before setOnClickListener throws
        // NullPointerException.
        onClickListener.serviceConfirm();
    }

    /**
     * ParameterPop's setter also takes this interface, so one callback can receive confirm from
     * both popups.
     */
    public interface OnClickListener {
        void serviceConfirm();

    }
}
