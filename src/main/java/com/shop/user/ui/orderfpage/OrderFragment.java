/*
 * Shows one type of the user's orders as a paged list with pull-to-refresh and load-more, and
 * sends each row's buttons to the pages that act on that order. initView reads the type, attaches
 * an OrderPresent and wires the refresh layout. Becoming visible, resuming, a refresh, and a
 * successful cancel or receipt confirmation all reset to page 1 and reload. Replies come back
 * through getOrderInfo, which either swaps in a new list and adapter or appends a page, and
 * through onError, which ends both spinners and toasts. currentPage, totalPage and mOrderBeanList
 * are shared by the loading, paging and click code.
 */
package com.shop.user.ui.orderfpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.OrderAdapter;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.bean.OrderBean;
import com.shop.user.request.LogisticsReq;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.OrderReq;
import com.shop.user.ui.aftersalepage.AfterSaleActivity;
import com.shop.user.ui.cancelorder.CancelOrderActivity;
import com.shop.user.ui.evaluationlistpage.EvaluationListActivity;
import com.shop.user.ui.logistics.LogisticsActivity;
import com.shop.user.ui.orderdeailpage.OrderDetailActivity;
import com.shop.user.ui.publishpage.PublishEvaluationActivity;
import com.shop.user.ui.requestrefundpage.RequestRefundActivity;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseMvpFragment<OrderPresent> implements OrderContract.View {

    /**
     * 1-based number of the last page shown. Every full reload resets it to 1; a load-more moves it on
     * when its page arrives.
     */
    private int currentPage = 1;
    /**
     * Order type sent with every request. getInstance sets it, and initView again from the arguments.
     */
    private int types = 1;
    @BindView(R2.id.order_rv)
    RecyclerView orderRv;
    /**
     * Rows on screen. A full reload replaces the object with the reply's list, and a load-more
     * adds to it. The click handlers read this field at click time, so they always index the list
     * the current adapter shows.
     */
    private List<OrderBean.RowsBean> mOrderBeanList = new ArrayList<>();
    private OrderAdapter mOrderAdapter;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.order_empty_ll)
    LinearLayout orderEmptyLl;

    // 总页数
    private int totalPage = 0;

    /**
     * types is stored on the field and in the arguments Bundle, which a fragment the system recreates
     * gets back.
     */
    public static OrderFragment getInstance(int types) {

        OrderFragment orderFragment = new OrderFragment();
        orderFragment.types = types;
        Bundle bundle = new Bundle();
        bundle.putInt("types", types);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Each time the fragment is shown to the user it reloads from page 1. Before initView has run,
     * mPresenter is still null and initData skips the request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            currentPage = 1;
            initData(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initView(View view) {

        types = getArguments().getInt("types");
        // The presenter exists only from here on. initData checks for null because
        // setUserVisibleHint can be called before the view exists.
        mPresenter = new OrderPresent();
        mPresenter.attachView(this);
        refreshView();
    }

    @Override
    public void onResume() {
        currentPage = 1;
        initData(false);
        super.onResume();
    }

    /**
     * Builds the order request for the current user and type and sends it, ten rows a page.
     * Example: with currentPage 2, a load-more asks for page 3, and currentPage becomes 3 only
     * when that page arrives. A full reload asks for currentPage, which every caller first sets to
     * 1.
     */
    private void initData(boolean isLoadMore) {

        OrderReq req = new OrderReq();
        req.setPage(isLoadMore ? currentPage + 1 : currentPage);
        req.setPageSize(10);
        req.setType(types);
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        // Skipped while no presenter exists. The presenter also drops the request if its view is
        // detached.
        if (mPresenter != null) {
            mPresenter.getOrderInfo(req, isLoadMore);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }


    /**
     * Handles a successful page and stores the reply's totalPage for onLoadMore. A full reload
     * takes the reply's rows as the new list, toggles the empty view and builds a new adapter. A
     * load-more advances currentPage and appends the rows to the adapter's list.
     */
    @Override
    public void getOrderInfo(BaseNetModel<OrderBean> model, boolean isLoadMore) {
        // Both indicators are ended because full reloads and load-mores share this callback, and
        // it cannot tell which gesture, if any, started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        totalPage = model.getData().getTotalPage();
        Log.d("xar", "getOrderInfo: " + totalPage);

        if (!isLoadMore) {
            mOrderBeanList.clear();
            // The field now points at the reply's list, which orderDataView hands to a new
            // adapter. The clear only empties the list the previous adapter held.
            mOrderBeanList = model.getData().getRows();
            Log.d("xar", "mOrderBeanList: " + mOrderBeanList.size());
            // An empty first page shows the empty placeholder; any row hides it again.
            if(model.getData().getRows().size() == 0) {
                orderEmptyLl.setVisibility(View.VISIBLE);
            } else {
                orderEmptyLl.setVisibility(View.GONE);
            }
            orderDataView();
        } else {
            // currentPage moves here, not when the request is sent, so it counts only pages
            // actually received.
            currentPage++;
            mOrderBeanList.addAll(model.getData().getRows());
            // The rows go into the list the adapter already holds, so notifying it is enough and
            // no new adapter is made.
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes a fresh adapter and layout manager over mOrderBeanList on every full reload, and
     * connects each row action of the adapter to a request or a page. Every handler reads the row
     * at the given position from mOrderBeanList when it is clicked.
     */
    private void orderDataView() {
        mOrderAdapter = new OrderAdapter(getActivity(), mOrderBeanList);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRv.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderOperatReq req = new OrderOperatReq();
                req.setOrderId(mOrderBeanList.get(position).getUuid());
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                req.setCanRefund(mOrderBeanList.get(position).isCanRefund());
                IntentUtil.get().goActivity(getActivity(), OrderDetailActivity.class, req);
            }

            @Override
            public void cancelOrder(int position) {

                // The order is cancelled only after the user confirms. Success triggers
                // cancelOrder below, which reloads page 1.
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle("取消订单")
                        .setMessage("确定取消订单")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OrderOperatReq req = new OrderOperatReq();
                                req.setOrderId(mOrderBeanList.get(position).getUuid());
                                req.setUserId(AccountManager.getAccountInfo().getUuid());
                                mPresenter.cancelOrder(req);
                            }
                        })
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }

            @Override
            public void afterSale(int position) {
                // A row with more than one image URL opens CancelOrderActivity with just the order
                // uuid under ORDER_ID. Otherwise the request page gets the row's title,
                // attributes, first image, price and order info id directly.
                if (mOrderBeanList.get(position).getImgsUrl().size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", mOrderBeanList.get(position).getUuid());
                    IntentUtil.get().goActivity(getActivity(), CancelOrderActivity.class, bundle);

                } else {
                    GoodsInfoBean bean = new GoodsInfoBean();
                    bean.setGoodsTitle(mOrderBeanList.get(position).getGoodName());
                    bean.setGoodsAttr(mOrderBeanList.get(position).getGoodAttrValue());
                    bean.setGoodsImage(mOrderBeanList.get(position).getImgsUrl().get(0));
                    bean.setUserId(AccountManager.getAccountInfo().getUuid());
                    bean.setOrderPrice(mOrderBeanList.get(position).getTotalPrice());
                    bean.setOrderInfoId(mOrderBeanList.get(position).getOrderInfoId());
                    // Refund type 1 is set only on this path. applySale sends none.
                    bean.setRefundType(1);
                    IntentUtil.get().goActivity(getActivity(), RequestRefundActivity.class, bean);
                }
            }

            @Override
            public void applySale(int position) {

                // Same split as afterSale, but the single-image path goes to AfterSaleActivity.
                if (mOrderBeanList.get(position).getImgsUrl().size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", mOrderBeanList.get(position).getUuid());
                    IntentUtil.get().goActivity(getActivity(), CancelOrderActivity.class, bundle);

                } else {
                    GoodsInfoBean bean = new GoodsInfoBean();
                    bean.setGoodsTitle(mOrderBeanList.get(position).getGoodName());
                    bean.setGoodsAttr(mOrderBeanList.get(position).getGoodAttrValue());
                    bean.setGoodsImage(mOrderBeanList.get(position).getImgsUrl().get(0));
                    bean.setUserId(AccountManager.getAccountInfo().getUuid());
                    bean.setOrderPrice(mOrderBeanList.get(position).getTotalPrice());
                    bean.setOrderInfoId(mOrderBeanList.get(position).getOrderInfoId());
                    IntentUtil.get().goActivity(getActivity(), AfterSaleActivity.class, bean);
                }
            }

            @Override
            public void confirmReceived(int position) {
                // As with cancelling, the request is sent only after the user confirms.
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle("确定收货")
                        .setMessage("请确认您已收到货物？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OrderOperatReq req = new OrderOperatReq();
                                req.setOrderId(mOrderBeanList.get(position).getUuid());
                                req.setUserId(AccountManager.getAccountInfo().getUuid());
                                mPresenter.confirmReceived(req);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }

            @Override
            public void pay(int position) {
                // Payment needs only the row's total price and order uuid.
                JumpUtil.jumpToPayPage(getActivity(), mOrderBeanList.get(position).getTotalPrice(), mOrderBeanList.get(position).getUuid());
            }

            @Override
            public void publishEvaluation(int position) {
                // The same image-count split picks between the evaluation list, keyed by ORDER_ID,
                // and the single evaluation page. No price is passed for an evaluation.
                if (mOrderBeanList.get(position).getImgsUrl().size() > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", mOrderBeanList.get(position).getUuid());
                    IntentUtil.get().goActivity(getActivity(), EvaluationListActivity.class, bundle);

                } else {
                    GoodsInfoBean bean = new GoodsInfoBean();
                    bean.setGoodsTitle(mOrderBeanList.get(position).getGoodName());
                    bean.setGoodsAttr(mOrderBeanList.get(position).getGoodAttrValue());
                    bean.setGoodsImage(mOrderBeanList.get(position).getImgsUrl().get(0));
                    bean.setUserId(AccountManager.getAccountInfo().getUuid());
                    bean.setOrderInfoId(mOrderBeanList.get(position).getOrderInfoId());
                    IntentUtil.get().goActivity(getActivity(), PublishEvaluationActivity.class, bean);
                }
            }

            /**
             * 物流
             *
             * @param position
             */
            @Override
            public void logistics(int position) {
                LogisticsReq req = new LogisticsReq();
                req.setOrderId(mOrderBeanList.get(position).getUuid());
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                req.setOrderNo(mOrderBeanList.get(position).getOrderNo());
                IntentUtil.get().goActivity(getActivity(), LogisticsActivity.class, req);
            }
        });
    }


    /**
     * A successful cancel reloads from page 1 so the list shows the order's new state. A refused
     * cancel never reaches here.
     */
    @Override
    public void cancelOrder(BaseNetModel model) {
        currentPage = 1;
        initData(false);
    }

    /**
     * Same page-1 reload after a successful receipt confirmation.
     */
    @Override
    public void confirmReceived(BaseNetModel model) {
        currentPage = 1;
        initData(false);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    /**
     * Called when any request of the presenter fails in transport. Both spinners are ended as in
     * getOrderInfo, and the list is left as it was.
     */
    @Override
    public void onError(Throwable throwable) {

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        Logger.d(throwable);
        ToastUtil.defaultShowConnectError();
    }

    /**
     * Enables load-more, links pull-to-refresh to a page-1 reload, and links load-more to the next
     * page.
     */
    private void refreshView() {

        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                currentPage = 1;
                initData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The next page is asked for while there is one; currentPage moves on only when it
                // arrives, so a failed load-more asks for the same page again. With totalPage 3 and
                // page 3 shown no request is sent, and "no more data" is shown.
                if (currentPage < totalPage) {
                    initData(true);
                } else {
                    ToastUtil.showNoMoreData();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

}
