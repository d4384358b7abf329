/*
 * Lists the user's refund and after-sales records in a paged, pull-to-refresh list, and lets each
 * row be opened, cancelled or deleted. initView attaches the presenter before the first load.
 * Every load goes through initData, and the reply comes back to afterSalesList, which either
 * replaces the list and rebuilds the adapter or appends a page. A cancel or delete sends a
 * RefundReq and, on success, reloads from page 1. currentPage, totalPage and mRefundBean are
 * shared by the refresh, load-more and row callbacks.
 */
package com.shop.user.ui.refundpage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.RefundAdapter;
import com.shop.user.bean.RefundBean;
import com.shop.user.request.DefaultReq;
import com.shop.user.request.RefundReq;
import com.shop.user.request.UserReq;
import com.shop.user.ui.refunddetailpage.RefundDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseMvpActivity<RefundPresent> implements RefundContract.View {


    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last page shown; it starts at 1 and moves forward only when a load-more reply arrives.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest reply; it is 0 before the first reply, so a load-more at that
     * point only shows the no-more-data toast.
     */
    private int totalPage = 0;
    private RefundAdapter mRefundAdapter;
    /**
     * Rows behind the adapter; a full load swaps in the reply's list object, and a load-more
     * appends to it.
     */
    List<RefundBean.RowsBean> mRefundBean = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        mPresenter = new RefundPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("退款/售后");
        refreshView();
        // The first load asks for currentPage 1 as a full load, which also builds the adapter.
        initData(false);


    }

    /**
     * Stops both spinners so neither stays on after a network failure; currentPage is untouched,
     * so the same page can be asked for again.
     */
    @Override
    public void onError(Throwable throwable) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        ToastUtil.defaultShowConnectError();
    }

    private void initData(boolean isLoadMore) {
        UserReq userReq = new UserReq();
        userReq.setUserId(AccountManager.getAccountInfo().getUuid());
        // Ten rows per page, so page 3 asks for rows 21 to 30. A load-more asks for the page after
        // currentPage, which moves on only when that page arrives.
        userReq.setPageSize(10);
        userReq.setPage(isLoadMore ? currentPage + 1 : currentPage);
        mPresenter.afterSalesList(userReq, isLoadMore);
    }

    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1 and asks for a full load, which replaces the rows
                // instead of appending to them.
                currentPage = 1;
                initData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // For example, with totalPage 3, a load-more on page 3 sends nothing; a failed one
                // leaves currentPage where it was, so the next asks for the same page.
                if (currentPage < totalPage) {

                    initData(true);


                } else {
                    ToastUtil.showNoMoreData();

                    // No request is sent on this branch, so the spinner is ended here; nothing
                    // else would end it.
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void afterSalesList(BaseNetModel<RefundBean> mDatas, boolean isLoadMore) {

        // Both spinners stop on any reply, because this one callback serves both refresh and
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // totalPage is updated on every reply, so the load-more limit follows the latest count.
        totalPage = mDatas.getData().getTotalPage();

        if (!isLoadMore) {
            mRefundBean = mDatas.getData().getRows();
            // An empty first page shows the empty layout; any rows hide it.
            if (mDatas.getData().getRows().size() == 0) {

                emptyLl.setVisibility(View.VISIBLE);
            } else {
                emptyLl.setVisibility(View.GONE);
            }
        } else {
            //加载更多
            currentPage += 1;
            mRefundBean.addAll(mDatas.getData().getRows());
            mRefundAdapter.notifyDataSetChanged();
            // Returning here keeps the existing adapter and its listeners instead of rebuilding
            // them.
            return;
        }

        // A new adapter is built over the list after every full load, so item positions always
        // index the current list; a load-more appends to that list and keeps the scroll place.
        mRefundAdapter = new RefundAdapter(this, mRefundBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRefundAdapter);
        // The row callbacks read mRefundBean when they run, so a position refers to the list as it
        // stands at that moment.
        mRefundAdapter.setOnItemClickListener(new RefundAdapter.OnItemClickListener() {
            @Override
            public void deleteOrder(int position) {
                // Deleting asks for confirmation first; only the positive button sends a request.
                AlertDialog alertDialog = new AlertDialog.Builder(RefundActivity.this)
                        .setTitle("删除退款记录")
                        .setMessage("确定删除退款记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                RefundReq refundReq = new RefundReq();
                                refundReq.setUserId(AccountManager.getAccountInfo().getUuid());
                                // The row is read when the user confirms, not when the dialog
                                // opens.
                                refundReq.setUuid(mRefundBean.get(position).getUuid());

                                // Type 2 goes with the delete dialog and type 1 with the cancel
                                // dialog; both use channelApplyRefund, so the type is what tells
                                // them apart.
                                refundReq.setType(2);


                                mPresenter.channelApplyRefund(refundReq);
                            }
                        })
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                alertDialog.show();


            }


            @Override
            public void onItemClick(int position) {
                // Tapping a row opens the detail page with a DefaultReq holding the row's uuid and
                // the user's uuid, which RefundDetailActivity reads back from the intent.
                DefaultReq defaultReq=new DefaultReq();

                defaultReq.setUuid(mRefundBean.get(position).getUuid());

                defaultReq.setUserId(AccountManager.getAccountInfo().getUuid());

                IntentUtil.get().goActivity(RefundActivity.this, RefundDetailActivity.class,defaultReq);
            }

            @Override
            public void showDetailOrder(int position) {
                DefaultReq defaultReq=new DefaultReq();

                defaultReq.setUuid(mRefundBean.get(position).getUuid());

                defaultReq.setUserId(AccountManager.getAccountInfo().getUuid());

                IntentUtil.get().goActivity(RefundActivity.this, RefundDetailActivity.class,defaultReq);

            }

            @Override
            public void channelApply(int position) {

                // Cancelling an application follows the same confirm-then-send path as delete;
                // only the dialog text and type 1 differ.
                AlertDialog alertDialog = new AlertDialog.Builder(RefundActivity.this)
                        .setTitle("取消退款申请")
                        .setMessage("确定取消退款申请吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                RefundReq refundReq = new RefundReq();
                                refundReq.setUserId(AccountManager.getAccountInfo().getUuid());
                                refundReq.setUuid(mRefundBean.get(position).getUuid());

                                refundReq.setType(1);


                                mPresenter.channelApplyRefund(refundReq);
                            }
                        })
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                alertDialog.show();


            }
        });

    }

    /**
     * After a successful cancel or delete the list reloads from page 1, so the changed row shows
     * as the server now has it and paging starts over.
     */
    @Override
    public void channelApplyRefund(BaseNetModel data) {

        currentPage = 1;
        initData(false);
    }

    /**
     * The id check lets only the back arrow through, the one view bound to this handler.
     */
    @OnClick(R2.id.mIvLeft)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
