/*
 * Shows the pages of items the user has already evaluated in a pull-to-refresh list. initData
 * builds a UserReq for page 1 or the next page and asks the presenter, whose reply comes back
 * through selectUserComment; a refresh replaces the list and rebuilds the adapter, while load-more
 * appends rows. currentPage and totalPage are shared between the load-more listener and the reply
 * handler to decide whether another page exists. Page 1 is reloaded each time the fragment starts
 * or is shown again, and tapping a row opens its detail screen.
 */
package com.shop.user.ui.evaluationpage.alreadyevaluationpage;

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
import com.shop.user.request.DefaultReq;
import com.shop.user.request.UserReq;
import com.shop.user.ui.evaluationdetailpage.EvaluationDetailActivity;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.List;

public class AlreadyEvaluationFragment extends BaseMvpFragment<AlreadyEvaluationPresent> implements AlreadyEvaluationContract.View {

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;

    /**
     * The last page held in the list; it is set to 1 on each refresh reply and goes up by one on
     * each load-more reply.
     */
    private int currentPage = 1;
    /**
     * Taken from each reply; onLoadMore compares currentPage with it.
     */
    private int totalPage = 1;
    /**
     * Rows asked per page; with 10, page 3 covers rows 21 to 30.
     */
    private int pageSize = 10;

    private AlreadyEvaluationAdapter mAlreadyEvaluationAdapter;
    /**
     * The adapter wraps this very list, so appending to it shows new rows after
     * notifyDataSetChanged.
     */
    List<AlreadyEvaluationBean.RowsBean> mEvaluationBean = new ArrayList<>();

    public static AlreadyEvaluationFragment getInstance() {
        return new AlreadyEvaluationFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_evaluation;
    }

    @Override
    protected void initView(View view) {
        // initData calls mPresenter, so the presenter must be created and attached before the
        // first load.
        mPresenter = new AlreadyEvaluationPresent();
        mPresenter.attachView(this);

        refreshView();

    }

    /**
     * Builds the request for page 1 on refresh or currentPage + 1 on load-more; for example, with
     * currentPage 2, load-more asks for page 3. The user id comes from the stored account.
     */
    private void initData(boolean loadmore) {

        UserReq req = new UserReq();
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        req.setPage(loadmore ? currentPage + 1 : 1);
        req.setPageSize(pageSize);

        mPresenter.selectUserComment(req, loadmore);
    }


    private void refreshView() {
        // 允许加载更多
        mRefreshLayout.setEnableLoadMore(true);
        // A pull-down always reloads from page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is asked for; currentPage advances only when it arrives, so a
                // failed pull asks for the same page again. With totalPage 3, a pull on page 3
                // shows the no-more toast and sends no request.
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
     * Reloads page 1 each time the fragment starts, so returning from another screen shows fresh
     * rows.
     */
    @Override
    public void onStart() {
        initData(false);
        super.onStart();
    }

    /**
     * Only the change to shown reloads page 1; hiding sends no request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initData(false);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The presenter calls this when the reply has no body or a non-OK status; both indicators end,
     * since either pull may be running.
     */
    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Reached on a network failure; both indicators end before the error toast is shown.
     */
    @Override
    public void onError(Throwable e) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        ToastUtil.defaultShowConnectError();
    }

    /**
     * Both indicators end first, because the reply may answer either a pull-down or a pull-up.
     */
    @Override
    public void selectUserComment(final BaseNetModel<AlreadyEvaluationBean> mDatas, boolean loadmore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Every reply updates totalPage, so the next load-more check uses the server's latest
        // count.
        totalPage = mDatas.getData().getTotalPage();

        if (!loadmore) {
            // The list reference is replaced and the page count starts again; the adapter built
            // below wraps this same list, and load-more appends to it.
            currentPage = 1;
            mEvaluationBean = mDatas.getData().getRows();

            if (mDatas.getData().getRows().size() == 0) {
                // 显示空数据页
                emptyLl.setVisibility(View.VISIBLE);
            } else {
                emptyLl.setVisibility(View.GONE);
            }

        } else {
            // Appended rows go into the list the adapter shows, so the list keeps its place.
            currentPage++;
            mEvaluationBean.addAll(mDatas.getData().getRows());
            mAlreadyEvaluationAdapter.notifyDataSetChanged();
            return;
        }
        // A new adapter and click listener are set after every refresh, so the list is redrawn
        // from mEvaluationBean.
        mAlreadyEvaluationAdapter = new AlreadyEvaluationAdapter(getActivity(), mEvaluationBean);

        // A new layout manager is set with every refresh reply, along with the new adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAlreadyEvaluationAdapter);

        mAlreadyEvaluationAdapter.setOnItemClickListener(new AlreadyEvaluationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                DefaultReq req = new DefaultReq();
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                // The position indexes mEvaluationBean, which after load-more holds all loaded
                // pages; the detail screen gets the user id and that row's uuid.
                req.setUuid(mEvaluationBean.get(position).getUuid());
                IntentUtil.get().goActivity(getActivity(), EvaluationDetailActivity.class, req);


            }
        });


    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }


}
