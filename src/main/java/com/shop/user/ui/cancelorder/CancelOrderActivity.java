/*
 * Shows the after-sales item list for one order and lets the user start a refund request for a
 * single item. initView attaches a new CancelOrderPresent and reads the order id from the
 * "ORDER_ID" extra. Each onResume builds a request from that id and the logged-in user's uuid and
 * asks the presenter for the list. The reply comes back through goAfterSalesPage, which fills the
 * RecyclerView. The after-sale action on a row copies that row into a GoodsInfoBean and opens
 * RequestRefundActivity with it.
 */
package com.shop.user.ui.cancelorder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.OrderCancelListAdapter;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.ui.requestrefundpage.RequestRefundActivity;

import java.util.List;

/**
 * Describe:   申请退款
 */
public class CancelOrderActivity extends BaseMvpActivity<CancelOrderPresent> implements CancelOrderContract.View {

    @BindView(R2.id.mIvLeft)
    ImageView             mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView              mTvTitle;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private OrderCancelListAdapter mOrderCancelListAdapter;
    /**
     * Stays empty until initView reads the extra; if the extra is absent, getStringExtra returns
     * null and null is sent as the order id.
     */
    String orderId = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void initView() {
        mPresenter = new CancelOrderPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("申请退款");
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back from the refund screen reloads the list.
        OrderOperatReq orderOperatReq = new OrderOperatReq();
        orderOperatReq.setOrderId(orderId);
        orderOperatReq.setUserId(AccountManager.getAccountInfo().getUuid());
        // The call returns at once; the list arrives later through goAfterSalesPage.
        mPresenter.goAfterSalesPage(orderOperatReq);
        super.onResume();
    }

    @Override
    public void onError(Throwable e) {
        // Any transport failure ends here with a generic connection toast, and the list keeps what
        // it already showed.
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void goAfterSalesPage(final BaseNetModel<List<EvaluationListBean>> baseNetModel) {
        // Each reply builds a new adapter and layout manager, replacing the previous list instead
        // of updating it.
        mOrderCancelListAdapter = new OrderCancelListAdapter(this, baseNetModel.getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mOrderCancelListAdapter);
        mOrderCancelListAdapter.setOnItemClickListener(new OrderCancelListAdapter.OnItemClickListener() {
            // Tapping the row itself does nothing; only the after-sale action navigates.
            @Override
            public void onItemClick(int position) {
            }
            /**
             * 申请售后
             * @param position
             */
            @Override
            public void afterSale(int position) {
                // The listener keeps this reply, so position indexes into the same list the
                // adapter was built from.
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                goodsInfoBean.setGoodsTitle(baseNetModel.getData().get(position).getGoodName());
                goodsInfoBean.setGoodsAttr(baseNetModel.getData().get(position).getGoodAttrValue());
                goodsInfoBean.setGoodsImage(baseNetModel.getData().get(position).getSkuUrl());
                goodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                goodsInfoBean.setOrderPrice(baseNetModel.getData().get(position).getTotalPrice());
                goodsInfoBean.setOrderInfoId(baseNetModel.getData().get(position).getUuid());
                // Every request from this screen uses refund type 1.
                goodsInfoBean.setRefundType(1);
                IntentUtil.get().goActivity(CancelOrderActivity.this, RequestRefundActivity.class,goodsInfoBean);
            }
        });
    }

    /**
     * 返回
     */
    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Both loading hooks are empty, and CancelOrderPresent does not call them.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
