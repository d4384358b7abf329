/*
 * Shows the user's orders still waiting for an evaluation as a paged list. Refresh, onStart and
 * re-showing the fragment all load page 1, and load-more asks for the page after currentPage. The
 * presenter hands the answer back to selectWaitComment, which either replaces the list and builds
 * a new adapter, or appends rows to the current list. initData calls mPresenter, which initView
 * creates and attaches. Tapping a row copies that row's goods details into a GoodsInfoBean and
 * opens PublishEvaluationActivity with it.
 */
package com.shop.user.ui.evaluationpage.waitevaluationpage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.AlreadyEvaluationAdapter;
import com.shop.user.bean.AlreadyEvaluationBean;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.request.UserReq;
import com.shop.user.ui.publishpage.PublishEvaluationActivity;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.List;

public class WaitEvaluationFragment extends BaseMvpFragment<WaitEvaluationPresent> implements WaitEvaluationContract.View {


    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;
    /**
     * Highest page loaded so far, 1-based. It is reset to 1 on each refresh and raised only after
     * a load-more succeeds.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the most recent response. onLoadMore compares it with currentPage.
     */
    private int totalPage = 1;
    /**
     * Rows asked for in each request, for refresh and load-more alike.
     */
    private int pageSize = 10;
    AlreadyEvaluationAdapter mAlreadyEvaluationAdapter;
    /**
     * Backing list for the adapter and for the click handler. A refresh swaps in a new object,
     * while load-more appends to the existing one.
     */
    List<AlreadyEvaluationBean.RowsBean> mEvaluationBean = new ArrayList<AlreadyEvaluationBean.RowsBean>();

    public WaitEvaluationFragment() {
    }

    public static WaitEvaluationFragment getInstance() {
        return new WaitEvaluationFragment();
    }

    @Override
    protected void initView(View view) {
        mPresenter = new WaitEvaluationPresent();
        mPresenter.attachView(this);
        // Listeners must be set up before any swipe. A refresh triggered by onStart does not
        // depend on them.
        refreshView();
    }

    private void refreshView() {
        // Load-more stays enabled even on the last page, so onLoadMore itself has to stop further
        // requests.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is asked for; currentPage advances only when it arrives, so a
                // failed attempt asks for the same page again. With totalPage 3 and currentPage 3,
                // the attempt shows the no-more-data toast and stops the spinner without a request.
                if (currentPage < totalPage) {
                    initData(true);
                } else {
                    ToastUtil.showNoMoreData();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 获取待评价列表
     */
    private void initData(boolean isLoadMore) {
        UserReq userReq = new UserReq();
        // Each request is tied to the current account's uuid, read fresh at call time.
        userReq.setUserId(AccountManager.getAccountInfo().getUuid());
        // A refresh always asks for page 1. Load-more asks for currentPage + 1, so with
        // currentPage 2 the request is for page 3.
        userReq.setPage(isLoadMore ? currentPage + 1 : 1);
        userReq.setPageSize(pageSize);
        mPresenter.selectWaitComment(userReq, isLoadMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_evaluation;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view reloads page 1. Hiding the fragment does nothing.
        if (!hidden) {
            initData(false);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        // Each start reloads page 1. A list the user had scrolled through is rebuilt from its
        // first page.
        initData(false);
        super.onStart();
    }

    @Override
    public void onError(Throwable ex) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The presenter calls this on a null body or a non-OK status, so whichever spinner is
        // running gets stopped.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void selectWaitComment(BaseNetModel<AlreadyEvaluationBean> mDatas, boolean isLoadMore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalPage is updated on refresh and load-more alike, so the next onLoadMore check uses
        // the latest count.
        totalPage = mDatas.getData().getTotalPage();
        //下拉刷新
        if (!isLoadMore) {
            // A refresh swaps in the response's list object rather than clearing the old one and
            // starts the page count again; the adapter built below receives this new list.
            currentPage = 1;
            mEvaluationBean = mDatas.getData().getRows();
            // The empty view is only toggled on refresh. A load-more that returns no rows leaves
            // it unchanged.
            if (mDatas.getData().getRows().size() == 0) {
                emptyLl.setVisibility(View.VISIBLE);
            } else {
                emptyLl.setVisibility(View.GONE);
            }
        } else {
            //上拉加载
            currentPage += 1;
            mEvaluationBean.addAll(mDatas.getData().getRows());
            // Appended rows go into the same list the current adapter holds, so the list keeps its
            // place.
            mAlreadyEvaluationAdapter.notifyDataSetChanged();
            return;
        }
        // The adapter and layout manager are rebuilt on every refresh, and the click listener is
        // attached again each time.
        mAlreadyEvaluationAdapter = new AlreadyEvaluationAdapter(getActivity(), mEvaluationBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAlreadyEvaluationAdapter);

        //点击实现
        mAlreadyEvaluationAdapter.setOnItemClickListener(new AlreadyEvaluationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                // position indexes mEvaluationBean as it is read at click time. That list matches
                // the adapter's, since both are replaced together on refresh and appended to in
                // place on load-more.
                goodsInfoBean.setGoodsTitle(mEvaluationBean.get(position).getGoodName());
                goodsInfoBean.setGoodsAttr(mEvaluationBean.get(position).getGoodAttrValue());
                goodsInfoBean.setGoodsImage(mEvaluationBean.get(position).getSkuUrl());
                goodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                // The row's uuid becomes the order-info id of the evaluation to publish.
                goodsInfoBean.setOrderInfoId(mEvaluationBean.get(position).getUuid());

                IntentUtil.get().goActivity(getActivity(), PublishEvaluationActivity.class, goodsInfoBean);
            }
        });
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

}
