/*
 * Shows a product's parameter list in a popup. The constructor binds the views and fills a
 * vertical RecyclerView from the product's parameter list, and a tap on the confirm view is
 * reported through a ServicePop.OnClickListener.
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
import com.shop.commodity.adapter.ParameterPopAdapter;
import com.shop.commodity.bean.CommodifyBean;

import razerdp.basepopup.BasePopupWindow;

public class ParameterPop extends BasePopupWindow {
    private Context context;
    @BindView(R2.id.parameter_rv)
    RecyclerView parameterRv;
    @BindView(R2.id.mTvConfirm)
    TextView mTvConfirm;
    private ServicePop.OnClickListener onClickListener;
    private ParameterPopAdapter mParameterPopAdapter;
    private CommodifyBean productDetail;

    /**
     * Takes ServicePop.OnClickListener rather than the interface declared below, so one callback
     * object can serve both this popup and ServicePop.
     */
    public void setOnClickListener(ServicePop.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ParameterPop(Context context, CommodifyBean productDetail) {
        super(context);
        this.context = context;
        this.productDetail = productDetail;
        // Binding must come before the adapter setup, since parameterRv stays null until
        // ButterKnife fills it from the content view.
        ButterKnife.bind(this, getContentView());
        // productDetail and its getGoodSubject() result must be non-null, or construction fails
        // here.
        mParameterPopAdapter = new ParameterPopAdapter(context, productDetail.getGoodSubject().getParamList());
        parameterRv.setLayoutManager(new LinearLayoutManager(context));
        parameterRv.setAdapter(mParameterPopAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_parameter);
    }

    @OnClick(R2.id.mTvConfirm)
    public void onViewClicked() {
        // Throws NullPointerException if no listener was set before confirm is tapped.
        onClickListener.serviceConfirm();
    }

    public interface OnClickListener {
        void serviceConfirm();

    }
}
