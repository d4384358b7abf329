package com.shop.commodity.ui.evaluationpage;

import android.view.View;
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
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.EvaluationListAdapter;
import com.shop.commodity.bean.EvaluationBean;
import com.shop.commodity.request.EvaluationReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every comment for one item, 10 per page. Pull-to-refresh restarts at page 1 and replaces
 * the list. Load-more asks for the next page and appends it.
 */
public class EvaluationActivity extends BaseMvpActivity<EvaluationPresent> implements EvaluationContract.View {

    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.evaluation_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;
    private EvaluationListAdapter evaluationListAdapter;
    // 当前页
    private int currentPage = 1;
    // 总页数
    private int totalPage = 0;
    private int pageSize = 10;

    private List<EvaluationBean.RowsBean> mEvaluationBean = new ArrayList<>();

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // A refused or empty answer ends the running refresh or load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // Both animations are stopped because a failure can come from either a refresh or a
        // load-more request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initView() {
        mPresenter = new EvaluationPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("全部评价");
        // Starts at page 1 so the first request replaces the list rather than appending to it.
        currentPage = 1;
        initData(false);
        refreshView();
    }

    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // currentPage counts only the pages that have arrived, so a failed load-more asks
                // for the same page again. With totalPage 3 and currentPage 3, no request is sent
                // and only the no-more-data toast shows.
                if (currentPage < totalPage) {
                    initData(true);
                } else {
                    ToastUtil.showNoMoreData();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initData(boolean isLoadMore) {
        // The request is read from the launching intent on every call. Only the page and page size
        // are set here; a refresh asks for page 1, a load-more for the page after the last one that
        // arrived.
        EvaluationReq req = IntentUtil.getParcelableExtra(this);
        req.setPage(isLoadMore ? currentPage + 1 : 1);
        req.setPageSize(pageSize);
        mPresenter.selectAllComment(req, isLoadMore);
    }

    @Override
    public void selectAllComment(BaseNetModel<EvaluationBean> evaluationBean, boolean isLoadMore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalPage is taken from every response, so the load-more check uses the latest count
        // from the server.
        totalPage = evaluationBean.getData().getTotalPage();
        if (!isLoadMore) {
            // A refresh replaces the list with this page's rows and starts the count again. The
            // empty view depends on the server's total count, not on this page's size.
            currentPage = 1;
            mEvaluationBean = evaluationBean.getData().getRows();
            if (evaluationBean.getData().getCount() == 0) {
                emptyLl.setVisibility(View.VISIBLE);
            } else {
                emptyLl.setVisibility(View.GONE);
            }
        } else {
            // A load-more appends this page's rows to the rows already held and counts the page.
            currentPage++;
            mEvaluationBean.addAll(evaluationBean.getData().getRows());
            evaluationListAdapter.notifyDataSetChanged();
        }
        // A refresh builds a new adapter over its new list; a load-more keeps the adapter, so the
        // appended rows show in place.
        if (!isLoadMore) {
            evaluationListAdapter = new EvaluationListAdapter(this, mEvaluationBean);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(evaluationListAdapter);
        }

    }

    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }
}
