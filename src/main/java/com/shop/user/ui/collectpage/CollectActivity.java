package com.shop.user.ui.collectpage;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.CollectAdapter;
import com.shop.user.bean.CollectBean;
import com.shop.user.request.CollectReq;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收藏页面
 */
public class CollectActivity extends BaseMvpActivity<CollectPresnt> implements CollectContract.View {
    @BindView(R2.id.mTvLeft)
    TextView              mTvLeft;
    @BindView(R2.id.mTvTitle)
    TextView              mTvTitle;
    @BindView(R2.id.collect_rv)
    SwipeMenuRecyclerView collectRv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout    mRefreshLayout;
    @BindView(R2.id.collect_empty_ll)
    LinearLayout          collectEmptyLl;
    /**
     * Backing list shared with the adapter. A refresh replaces it and a load-more appends to it.
     */
    List<CollectBean.RowsBean> mCollectBean    = new ArrayList<>();
    private CollectAdapter      mCollectAdapter;
    /**
     * Pages are 1-based. totalPage is overwritten from every response.
     */
    private int                 currentPage    = 1;
    private int                 totalPage      = 1;
    private int                 pageSize       = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initView() {
        mPresenter = new CollectPresnt();
        mPresenter.attachView(this);
        mTvTitle.setText(R.string.collect);
        initSwipeView();
        refreshView();
    }

    @Override
    protected void onResume() {
        // Each resume reloads page 1, discarding any pages loaded before.
        initData(false);
        super.onResume();
    }

    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is asked for; currentPage moves on only when it arrives, so a
                // failed load-more asks for the same page again. With totalPage 3 and currentPage
                // 3, the pull shows no-more-data and finishes the loader without a request. Only a
                // refresh, resume or delete whose page 1 arrives resets the page to 1.
                if (currentPage < totalPage) {
                    initData(true);
                } else {
                    ToastUtil.showNoMoreData();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initSwipeView() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Width in pixels, taken from a dimension resource.
                int width = getResources().getDimensionPixelOffset(R.dimen.dp_100);
                SwipeMenuItem deleteItem = new SwipeMenuItem(CollectActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColorResource(R.color.black)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Single delete action on the right-hand side of every row.
                rightMenu.addMenuItem(deleteItem);
            }
        };
        collectRv.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before the request so the row does not stay swiped open.
                menuBridge.closeMenu(); // 关闭被点击的菜单。
                CollectReq req = new CollectReq();
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                // adapterPosition indexes mCollectBean, which must be the same list the adapter
                // displays.
                req.setUuid(mCollectBean.get(adapterPosition).getUuid());
                mPresenter.cancelCollect(req);
            }
        };
        collectRv.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    /**
     * isLoadMore travels through the presenter and comes back with the response to choose between
     * replacing and appending. A refresh asks for page 1, a load-more for the page after currentPage.
     */
    private void initData(boolean isLoadMore) {
        CollectReq req = new CollectReq();
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        req.setPage(isLoadMore ? currentPage + 1 : 1);
        req.setPageSize(pageSize);
        mPresenter.getCollectData(req, isLoadMore);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        Logger.d(e);
        ToastUtil.defaultShowConnectError();
    }

    /**
     * 获取列表数据
     *
     * @param mCollectData
     */
    @Override
    public void getCollectData(BaseNetModel<CollectBean> mCollectData, boolean isLoadMore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Bounds later load-more pulls by the page count the server reports now.
        totalPage = mCollectData.getData().getTotalPage();
        Log.d("cuckoo", "getCollectData:isLoadMore   " + isLoadMore);
        if (!isLoadMore) {
            // A refresh replaces the list reference with the response rows and starts the count again.
            currentPage = 1;
            mCollectBean = mCollectData.getData().getRows();
            // An empty first page swaps the list for the empty view; a non-empty one swaps it back.
            if (mCollectData.getData().getRows().size() == 0) {
                collectEmptyLl.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                collectEmptyLl.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Appends to the list the adapter shows and notifies it, so the list keeps its place.
            currentPage++;
            mCollectBean.addAll(mCollectData.getData().getRows());
            mCollectAdapter.notifyDataSetChanged();
            return;
        }
        // A refresh builds a new adapter over the new list.
        mCollectAdapter = new CollectAdapter(this, mCollectBean);
        collectRv.setLayoutManager(new LinearLayoutManager(this));
        collectRv.setAdapter(mCollectAdapter);
        mCollectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is resolved against mCollectBean at click time.
                JumpUtil.jumpToCommodityPage(CollectActivity.this, mCollectBean.get(position).getGoodId());
            }
        });
    }

    /**
     * 删除收藏
     */
    @Override
    public void cancelCollect(BaseNetModel model) {
        //删除收藏成功后刷新列表
        // After a successful delete, page 1 is reloaded as a refresh so the removed row
        // disappears.
        CollectReq req = new CollectReq();
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        req.setPageSize(pageSize);
        req.setPage(1);
        mPresenter.getCollectData(req, false);
    }

    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }
}
