/*
 * Shows a paged grid of type-1 goods and loads further pages as the user pulls up. initView
 * attaches a ChosenPresent, requests page 1 and wires load-more. Each later pull raises
 * currentPage and asks for the next page with isLoadMore true. The presenter answers through
 * selectGoodBylabel, which rebuilds the grid for the first page and appends for later ones, or
 * through onError. totalPage from the latest reply bounds how far pulling can go.
 */
package com.shop.main.ui.homepage.tabpage.jxpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.adapter.GoodAdapter;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.HomeDataReq;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.List;

public class ChosenFragment extends BaseMvpFragment<ChosenPresent> implements ChosenContract.View {

    /**
     * These three are required views filled in by ChosenFragment_ViewBinding. Binding throws if
     * fragment_chosen lacks any of the ids.
     */
    @BindView(R2.id.boutique_rv)
    RecyclerView boutiqueRv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.empty_tv)
    TextView emptyTv;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private GoodAdapter mGoodAdapter;
    /**
     * Rows behind the adapter. The first page replaces this reference with the response's own
     * list, and later pages are appended to that same object.
     */
    private List<GoodsBean.RowsBean> mRowsBean = new ArrayList<>();
    private HomeDataReq mHomeDataReq;
    /**
     * currentPage is the last page requested (a failed one is given back). totalPage comes from the
     * latest response. It starts at 1, so load-more before the first response reports no more data.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Type code sent with every request from this tab; SpecialFragment sends 2.
     */
    private final  int CHOSEN_TYPE = 1;
    private int totalPage = 1;

    public static ChosenFragment getInstance() {
        return new ChosenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chosen;
    }

    @Override
    protected void initView(View view) {

        // The presenter is attached before the first request because selectGoodBylabel does
        // nothing without an attached view.
        mPresenter = new ChosenPresent();
        mPresenter.attachView(this);

        currentPage = 1;
        mHomeDataReq = new HomeDataReq();
        mHomeDataReq.setPage(currentPage);
        mHomeDataReq.setType(CHOSEN_TYPE);
        mHomeDataReq.setPageSize(pageSize);
        // Page 1 goes out with isLoadMore false, so the reply builds the grid from scratch.
        mPresenter.selectGoodBylabel(mHomeDataReq,false);

        loadMoreView();
    }
    private void loadMoreView() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用加载更多功能
        // Example: with totalPage 3, two pulls request pages 2 and 3. A third pull finds 3 >= 3,
        // shows the no-more toast and closes the footer without a request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(currentPage >= totalPage){
                    ToastUtil.showNoMoreData();
                    refreshlayout.finishLoadMore();
                    return;
                }
                currentPage++;

                // A fresh request object is built for each page instead of changing the one
                // already sent.
                mHomeDataReq = new HomeDataReq();
                mHomeDataReq.setPage(currentPage);
                mHomeDataReq.setType(CHOSEN_TYPE);
                mHomeDataReq.setPageSize(pageSize);

                mPresenter.selectGoodBylabel(mHomeDataReq,true);
            }
        });
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * t can be null when the presenter receives an empty body or a refusal. Finishing load-more
     * stops the footer spinner; a failed load-more gives its page back, so the next pull asks for
     * it again.
     */
    @Override
    public void onError(Throwable t) {
        refreshLayout.finishLoadMore();
        if (currentPage > 1) currentPage--;
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void selectGoodBylabel(BaseNetModel<GoodsBean> response , boolean isLoadMore) {
        // The footer is finished on every successful reply, first page or not.
        refreshLayout.finishLoadMore();
        // This is refreshed on each reply, so the next pull compares against the latest count.
        totalPage = response.getData().getTotalPage();
        if(!isLoadMore){
            mRowsBean.clear();
            mRowsBean = response.getData().getRows();
            // The empty text is only ever hidden here. An empty first page leaves it as the layout
            // set it.
            if(mRowsBean.size() >0){
                emptyTv.setVisibility(View.GONE);
            }
            // Two-column grid with a new adapter over the first page's rows.
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
            mGoodAdapter = new GoodAdapter(getContext(), mRowsBean);
            mGoodAdapter.setType(0);
                boutiqueRv.setLayoutManager(gridLayoutManager);
                boutiqueRv.setAdapter(mGoodAdapter);
        } else {
            // Adding to the list the adapter already holds, then refreshing fully, shows the new
            // page below the old rows.
            mRowsBean.addAll(response.getData().getRows());
            mGoodAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every reply. It reads mRowsBean at click time, so appended
        // rows open their own item too.
        mGoodAdapter.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                JumpUtil.jumpToCommodityPage(getContext(),mRowsBean.get(position).getUuid());
            }
        });
    }

}
