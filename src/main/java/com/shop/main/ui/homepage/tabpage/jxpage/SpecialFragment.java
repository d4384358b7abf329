/*
 * Shows a paged grid of type-2 goods and loads further pages as the user pulls up, in the same
 * flow as ChosenFragment. initView attaches a ChosenPresent and asks for page 1. Each pull raises
 * currentPage and requests the next page with isLoadMore true. A reply either rebuilds the grid
 * for the first page or appends to the shared row list, and totalPage from the latest reply bounds
 * further pulls.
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

/**
 * @description： 特卖page
 */
public class SpecialFragment extends BaseMvpFragment<ChosenPresent> implements ChosenContract.View {

    /**
     * Required views filled in by the generated binding for this class from the fragment_chosen
     * layout.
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
     * Rows behind the adapter. The first page swaps in the response's own list, and later pages
     * are appended to that object.
     */
    private List<GoodsBean.RowsBean> mRowsBean = new ArrayList<>();
    private HomeDataReq mHomeDataReq;
    /**
     * Last page requested; onError gives a failed load-more page back. totalPage starts at 1, so a
     * pull before any reply only shows the no-more toast.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Type code sent with every request from this tab; ChosenFragment sends 1.
     */
    private final  int SPECIAL_TYPE = 2;
    private int totalPage = 1;

    public static SpecialFragment getInstance() {
        return new SpecialFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chosen;
    }


    @Override
    protected void initView(View view) {

        // The presenter must be attached before the first request, or selectGoodBylabel returns
        // without sending it.
        mPresenter = new ChosenPresent();
        mPresenter.attachView(this);

        currentPage = 1;
        mHomeDataReq = new HomeDataReq();
        mHomeDataReq.setPage(currentPage);
        mHomeDataReq.setType(SPECIAL_TYPE);
        mHomeDataReq.setPageSize(pageSize);
        // The first page is requested with isLoadMore false, so its reply builds the grid.
        mPresenter.selectGoodBylabel(mHomeDataReq,false);

        loadMoreView();
    }
    private void loadMoreView() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用加载更多功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 2, one pull requests page 2. The next pull sees 2 >= 2
                // and only shows the no-more toast and closes the footer.
                if(currentPage >= totalPage){
                    ToastUtil.showNoMoreData();
                    refreshlayout.finishLoadMore();
                    return;
                }
                currentPage++;

                // Each page gets a new request object instead of changing the one already sent.
                mHomeDataReq = new HomeDataReq();
                mHomeDataReq.setPage(currentPage);
                mHomeDataReq.setType(SPECIAL_TYPE);
                mHomeDataReq.setPageSize(pageSize);

                mPresenter.selectGoodBylabel(mHomeDataReq,true);
            }
        });
    }

    /**
     * t may be null when the presenter receives an empty body or a refusal. The load-more spinner
     * is still finished, and a failed load-more gives its page back.
     */
    @Override
    public void onError(Throwable t) {
        refreshLayout.finishLoadMore();
        if (currentPage > 1) currentPage--;
        ToastUtil.defaultShowConnectError();
    }


    @Override
    public void selectGoodBylabel(BaseNetModel<GoodsBean> response , boolean isLoadMore) {
        // The footer spinner is finished on every successful reply.
        refreshLayout.finishLoadMore();
        // Refreshed from each reply, so the next pull compares against the latest count.
        totalPage = response.getData().getTotalPage();
        if(!isLoadMore){
            // The response's list becomes the adapter's backing list itself, and later pages are
            // added to this same object.
            mRowsBean = response.getData().getRows();
            // The empty text is only hidden here. An empty first page leaves it as the layout set
            // it.
            if(mRowsBean.size() >0){
                emptyTv.setVisibility(View.GONE);
            }
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mGoodAdapter = new GoodAdapter(getContext(), mRowsBean);
            mGoodAdapter.setType(0);
            boutiqueRv.setLayoutManager(gridLayoutManager);
            boutiqueRv.setAdapter(mGoodAdapter);
        } else {
            // Appending to the adapter's own list and then refreshing fully shows the new page
            // below the old rows.
            mRowsBean.addAll(response.getData().getRows());
            mGoodAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every reply. It looks up mRowsBean at click time, so
        // appended rows are reachable too.
        mGoodAdapter.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                JumpUtil.jumpToCommodityPage(getContext(),mRowsBean.get(position).getUuid());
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

    @Override
    public void showLoading() {

    }
}
