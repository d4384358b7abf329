/*
 * Shows one order's detail screen and routes its buttons to the matching next step. initView reads
 * the OrderOperatReq passed in by the caller, keeps its refund flag, attaches a new
 * OrderDetailPresent and asks it to load the order. The result comes back through orderInfoDetail,
 * which stores it in mDatas, sets the title, status banner and up to three action buttons by order
 * status, fills in the address, prices, order number, time and pay type, and binds the item list.
 * onViewClicked later reads mDatas and isCanRefund to decide what a tap does, so the buttons only
 * act as intended once orderInfoDetail has run.
 */
package com.shop.user.ui.orderdeailpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.adapter.OrderDetailAdapter;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.bean.OrderDetailBean;
import com.shop.user.manager.UserManager;
import com.shop.user.request.LogisticsReq;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.ui.aftersalepage.AfterSaleActivity;
import com.shop.user.ui.evaluationlistpage.EvaluationListActivity;
import com.shop.user.ui.logistics.LogisticsActivity;
import com.shop.user.ui.publishpage.PublishEvaluationActivity;
import com.shop.user.ui.refundpage.RefundActivity;
import com.shop.user.ui.requestrefundpage.RequestRefundActivity;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresent> implements OrderDetailContract.View {

    @BindView(R.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTitleWrapper)
    RelativeLayout mTitleWrapper;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.order_status_iv)
    ImageView orderStatusIv;
    @BindView(R.id.total_price_stv)
    SuperTextView totalPriceStv;
    @BindView(R.id.orig_total_price_stv)
    SuperTextView origTotalPriceStv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    /**
     * Rebuilt on every orderInfoDetail call, so a second result replaces the item list instead of
     * appending to it.
     */
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Comes from the launch request; for status 5 it picks both the right button's label here and
     * the action onViewClicked takes for it, so the two must stay in step.
     */
    private boolean isCanRefund = false;
    /**
     * Starts as an empty bean and is replaced by the loaded data; onViewClicked reads the status,
     * order uuid and item list from it.
     */
    private OrderDetailBean mDatas = new OrderDetailBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Order matters: the presenter must be attached before orderInfoDetail is requested so the
     * result has a view to reach.
     */
    @Override
    public void initView() {
        UserManager.getInstance().addActivity(this);
        mIvLeft.setImageResource(R.drawable.fanhui);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTitleWrapper.setBackgroundResource(R.drawable.bg_order_detail);
        mPresenter = new OrderDetailPresent();
        mPresenter.attachView(this);
        OrderOperatReq mOrderOperatReq = IntentUtil.getParcelableExtra(OrderDetailActivity.this);
        // Read before the request goes out because orderInfoDetail reads this flag when status 5
        // is returned.
        isCanRefund = mOrderOperatReq.isCanRefund();
        mPresenter.orderInfoDetail(mOrderOperatReq);
    }

    /**
     * The switch sets only the views each status needs, so any status not listed (for example 2)
     * leaves title, banner and buttons as the layout defines them.
     */
    @Override
    public void orderInfoDetail(BaseNetModel<OrderDetailBean> mBaseNetModel) {
        mDatas = mBaseNetModel.getData();
        switch (mBaseNetModel.getData().getOrderEntity().getStatus()) {
            case 1:
                mTvTitle.setText("订单详情");
                orderStatusTv.setText("等待买家付款");
                orderStatusIv.setBackgroundResource(R.drawable.ddxq_banner1);
                leftTv.setText("修改地址");
                rightTv.setText("立即付款");
                break;
            case 3:
                mTvTitle.setText("退款中");
                orderStatusTv.setText("退款中");
                leftTv.setText("在线咨询");
                rightTv.setVisibility(View.GONE);
                break;
            // In both branches the left button is hidden; only the right label differs, e.g.
            // isCanRefund true shows the shipping reminder and false shows the cancel-request
            // label.
            case 5:
                mTvTitle.setText("待发货");
                orderStatusTv.setText("等待卖家发货");
                orderStatusIv.setBackgroundResource(R.drawable.ddxq_banner6);
                if (isCanRefund) {
                    leftTv.setVisibility(View.GONE);
                    rightTv.setText("提醒发货");
                } else {
                    leftTv.setVisibility(View.GONE);
                    rightTv.setText("取消申请");
                }

                break;
            // The middle button is made visible only here and under status 9, the same two
            // statuses onViewClicked handles for it.
            case 7:
                mTvTitle.setText("待收货");
                orderStatusTv.setText("等待买家收货");
                orderStatusIv.setBackgroundResource(R.drawable.ddxq_banner4);
                leftTv.setText("再次购买");
                rightTv.setText("确认收货");
                middleTv.setVisibility(View.VISIBLE);
                middleTv.setText("查看物流");
                break;
            case 9:
                mTvTitle.setText("已完成");
                orderStatusTv.setText("已完成");
                orderStatusIv.setBackgroundResource(R.drawable.ddxq_banner2);
                // The review label shows only when the server marks the order as commentable;
                // otherwise the left button is removed.
                if (mBaseNetModel.getData().isCanComment()) {
                    leftTv.setText("评价晒单");
                } else {
                    leftTv.setVisibility(View.GONE);
                }
                rightTv.setText("再次购买");
                middleTv.setVisibility(View.VISIBLE);
                middleTv.setText("查看物流");
                break;
            case 11:
                mTvTitle.setText("已退款");
                orderStatusTv.setText("已退款");
                leftTv.setText("在线咨询");
                rightTv.setVisibility(View.GONE);
                break;
            case 13:
                mTvTitle.setText("已取消");
                orderStatusTv.setText("已取消");
                orderStatusIv.setBackgroundResource(R.drawable.ddxq_banner3);
                leftTv.setText("删除订单");
                leftTv.setVisibility(View.GONE);
                rightTv.setText("加入购物车");
                break;
        }
        nameTv.setText(mBaseNetModel.getData().getOrderEntity().getConsignee());
        phoneTv.setText(mBaseNetModel.getData().getOrderEntity().getContact());
        // Area and address are joined with no separator, so the server values must carry any
        // spacing themselves.
        areaTv.setText(mBaseNetModel.getData().getOrderEntity().getArea() + mBaseNetModel.getData().getOrderEntity().getAddress());
        // The raw price value is shown after a currency sign with no formatting, so a value of
        // 12.5 displays as "¥12.5".
        totalPriceStv.setRightString("¥" + mBaseNetModel.getData().getOrderEntity().getTotalPrice());
        origTotalPriceStv.setRightString("¥" + mBaseNetModel.getData().getOrderEntity().getOrigTotalPrice());
        orderNoTv.setText(mBaseNetModel.getData().getOrderEntity().getOrderNo());
        orderTimeTv.setText(mBaseNetModel.getData().getOrderEntity().getCreatedTime());
        // Pay types 1 to 4 map to four labels; any other value leaves the pay type text as the
        // layout defines it.
        if (mBaseNetModel.getData().getOrderEntity().getPayType() == 1) {
            payTypeTv.setText("支付宝");
        } else if (mBaseNetModel.getData().getOrderEntity().getPayType() == 2) {
            payTypeTv.setText("微信");
        } else if (mBaseNetModel.getData().getOrderEntity().getPayType() == 3) {
            payTypeTv.setText("快捷支付");
        } else if (mBaseNetModel.getData().getOrderEntity().getPayType() == 4) {
            payTypeTv.setText("农行支付");
        }
        mOrderDetailAdapter = new OrderDetailAdapter(this, mBaseNetModel.getData().getOrderInfoList());
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.setAdapter(mOrderDetailAdapter);
        // Both callbacks index the list held by this result by the adapter position, copy the
        // item's name, attribute, image, price and uuid plus the account uuid into a
        // GoodsInfoBean, and pass it to the next screen.
        mOrderDetailAdapter.setOnItemClickListener(new OrderDetailAdapter.OnItemClickListener() {
            @Override
            public void afterSale(int position) {
                GoodsInfoBean mGoodsInfoBean = new GoodsInfoBean();
                mGoodsInfoBean.setGoodsTitle(mBaseNetModel.getData().getOrderInfoList().get(position).getGoodName());
                mGoodsInfoBean.setGoodsAttr(mBaseNetModel.getData().getOrderInfoList().get(position).getGoodAttrValue());
                mGoodsInfoBean.setGoodsImage(mBaseNetModel.getData().getOrderInfoList().get(position).getSkuUrl());
                mGoodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                mGoodsInfoBean.setOrderPrice(mBaseNetModel.getData().getOrderInfoList().get(position).getTotalPrice());
                // Item callbacks pass the item's uuid as the order info id, as the evaluation path
                // in onViewClicked does.
                mGoodsInfoBean.setOrderInfoId(mBaseNetModel.getData().getOrderInfoList().get(position).getUuid());
                // Only this path sets refund type 1 before opening RequestRefundActivity;
                // applySale leaves the type unset and opens AfterSaleActivity.
                mGoodsInfoBean.setRefundType(1);
                IntentUtil.get().goActivity(OrderDetailActivity.this, RequestRefundActivity.class, mGoodsInfoBean);
            }

            @Override
            public void applySale(int position) {
                GoodsInfoBean mGoodsInfoBean = new GoodsInfoBean();
                mGoodsInfoBean.setGoodsTitle(mBaseNetModel.getData().getOrderInfoList().get(position).getGoodName());
                mGoodsInfoBean.setGoodsAttr(mBaseNetModel.getData().getOrderInfoList().get(position).getGoodAttrValue());
                mGoodsInfoBean.setGoodsImage(mBaseNetModel.getData().getOrderInfoList().get(position).getSkuUrl());
                mGoodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                mGoodsInfoBean.setOrderPrice(mBaseNetModel.getData().getOrderInfoList().get(position).getTotalPrice());
                mGoodsInfoBean.setOrderInfoId(mBaseNetModel.getData().getOrderInfoList().get(position).getUuid());
                IntentUtil.get().goActivity(OrderDetailActivity.this, AfterSaleActivity.class, mGoodsInfoBean);
            }
        });

    }

    @Override
    public void channelApplyRefund(BaseNetModel mBaseNetModel) {

    }

    @Override
    public void confirmReceived(BaseNetModel mBaseNetModel) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    /**
     * Each case reads the order status from mDatas, so a tap before the details have loaded finds
     * the empty bean.
     */
    @OnClick({R.id.mIvLeft, R.id.left_tv, R.id.right_tv, R.id.copy_tv, R.id.middle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvLeft:
                finish();
                break;
            case R.id.left_tv:
                // Only status 9 gives the left button an action here; the left labels set for
                // other statuses have no case.
                switch (mDatas.getOrderEntity().getStatus()) {
                    case 9:
                        // With two or more items, the evaluation list opens with the order uuid
                        // under "ORDER_ID"; with one item, the single item goes straight to
                        // PublishEvaluationActivity, and that branch reads index 0, so it expects
                        // at least one item.
                        if (mDatas.getOrderInfoList().size() > 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ORDER_ID", mDatas.getOrderEntity().getUuid());
                            IntentUtil.get().goActivity(OrderDetailActivity.this, EvaluationListActivity.class, bundle);
                        } else {
                            GoodsInfoBean mGoodsInfoBean = new GoodsInfoBean();
                            mGoodsInfoBean.setGoodsTitle(mDatas.getOrderInfoList().get(0).getGoodName());
                            mGoodsInfoBean.setGoodsAttr(mDatas.getOrderInfoList().get(0).getGoodAttrValue());
                            mGoodsInfoBean.setGoodsImage(mDatas.getOrderInfoList().get(0).getSkuUrl());
                            mGoodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                            mGoodsInfoBean.setOrderInfoId(mDatas.getOrderInfoList().get(0).getUuid());
                            IntentUtil.get().goActivity(OrderDetailActivity.this, PublishEvaluationActivity.class, mGoodsInfoBean);
                        }
                        break;
                }
                break;
            case R.id.right_tv:
                switch (mDatas.getOrderEntity().getStatus()) {
                    case 1:
                        // The pay page gets the order's total price and uuid, the same values
                        // shown on this screen.
                        JumpUtil.jumpToPayPage(OrderDetailActivity.this, mDatas.getOrderEntity().getTotalPrice(), mDatas.getOrderEntity().getUuid());
                        break;
                    case 5:
                        // With the refund flag set, only a toast is shown and no request is sent;
                        // otherwise RefundActivity opens and this screen closes.
                        if (isCanRefund) {
                            ToastUtil.show("提醒发货成功！");
                        } else {
                            IntentUtil.get().goActivity(OrderDetailActivity.this, RefundActivity.class);
                            finish();
                        }
                        break;
                    case 7:
                        // The order id for confirming receipt is taken from the first item's
                        // userOrderId, not from the order entity's uuid.
                        OrderOperatReq mOrderOperatReq = new OrderOperatReq();
                        mOrderOperatReq.setOrderId(mDatas.getOrderInfoList().get(0).getUserOrderId());
                        mOrderOperatReq.setUserId(AccountManager.getAccountInfo().getUuid());
                        mPresenter.confirmReceived(mOrderOperatReq);
                        break;
                }
                break;
            case R.id.middle_tv:
                switch (mDatas.getOrderEntity().getStatus()) {
                    // Statuses 7 and 9 share this path; the logistics request uses the first
                    // item's userOrderId and order number with the current account uuid.
                    case 7:
                    case 9:
                        LogisticsReq mLogisticsReq = new LogisticsReq();
                        mLogisticsReq.setOrderId(mDatas.getOrderInfoList().get(0).getUserOrderId());
                        mLogisticsReq.setUserId(AccountManager.getAccountInfo().getUuid());
                        mLogisticsReq.setOrderNo(mDatas.getOrderInfoList().get(0).getOrderNo());
                        IntentUtil.get().goActivity(OrderDetailActivity.this, LogisticsActivity.class, mLogisticsReq);
                        break;
                }
                break;
            case R.id.copy_tv:
                // Copies the order number as currently displayed in orderNoTv, which is what
                // orderInfoDetail set it to.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", orderNoTv.getText().toString()));
                ToastUtil.show("已复制到剪切板");
                break;
        }
    }
}
