/*
 * Lists the goods of one classification, with paging, pull-to-refresh, a choice of sort and a
 * choice of layout. The request arrives in the intent; initData shows its title, sets page 1 with
 * 10 per page and sends it. Each sort button, refresh or load-more then edits that request and
 * sends it again through the presenter. getClassificationData replaces the list on a fresh load or
 * appends to it on a load-more, while currentPage and totalPage decide whether another page may be
 * asked for. The layout toggle switches the current adapter between a two-column grid and a single
 * column.
 */
package com.shop.main.ui.classificationpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.adapter.GoodAdapter;
import com.shop.main.bean.GoodsBean;
import com.shop.main.request.ClassificationReq;
import com.shop.main.ui.searchpage.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseMvpActivity<ClassificationPresent> implements ClassificationContract.View {
    @BindView(R2.id.back_iv)
    ImageView backIv;
    @BindView(R2.id.search_hint_tv)
    TextView searchHintTv;
    @BindView(R2.id.search_name_tv)
    TextView searchNameTv;
    @BindView(R2.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R2.id.show_type_tv)
    ImageView showTypeTv;
    @BindView(R2.id.all_tv)
    TextView allTv;
    @BindView(R2.id.price_tv)
    TextView priceTv;
    @BindView(R2.id.up_sort_iv)
    ImageView upSortIv;
    @BindView(R2.id.down_sort_iv)
    ImageView downSortIv;
    @BindView(R2.id.sales_tv)
    TextView salesTv;
    @BindView(R2.id.new_goods_tv)
    TextView newGoodsTv;
    @BindView(R2.id.type_sort_ll)
    LinearLayout typeSortLl;
    @BindView(R2.id.category_rv)
    RecyclerView categoryRv;
    @BindView(R2.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1 means the two-column grid (adapter type 0) and 0 means the single-column list (adapter
     * type 1). Both a fresh load and the toggle read it.
     */
    private int goodsType = 1;
    private ClassificationReq mClassificationReq;
    private GoodAdapter mGoodAdapter;
    /**
     * The page number last asked for; every fresh load sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * The rows the adapter shows. A fresh load replaces this with the response's list, and a
     * load-more appends to that list.
     */
    List<GoodsBean.RowsBean> mRowsBean = new ArrayList<>();
    /**
     * 0 means no price sort and shows both arrows, 1 shows only the up arrow, 2 only the down
     * arrow; pricePic draws the arrows from this value.
     */
    private int priceType = 0;
    /**
     * The page count from the last response. It is 0 until the first response, so a load-more
     * before then finds page 2 past it and stops.
     */
    private int totalPage = 0;
    /**
     * The sort the request came with, put back by "all".
     */
    private String startType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void initView() {
        mPresenter = new ClassificationPresent();
        mPresenter.attachView(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(this);
        // The listeners are set before the first request. They read mClassificationReq, which
        // initData fills in just after.
        refreshView();//加载更多
        initData();
    }

    private void initData() {
        mClassificationReq = IntentUtil.getParcelableExtra(this);
        startType = mClassificationReq.getType();
        // A title that came with the request replaces the search hint in the bar; a missing or
        // empty title leaves the hint showing.
        if (mClassificationReq.getTitle() != null && mClassificationReq.getTitle().length() > 0) {
            searchHintTv.setVisibility(View.GONE);
            searchNameTv.setVisibility(View.VISIBLE);
            searchNameTv.setText(mClassificationReq.getTitle());
        }
        mClassificationReq.setPage(currentPage);
        mClassificationReq.setPageSize(10);
        // The title is only for display, so it is cleared on the request before sending. The page
        // size of 10 stays for every later request, since the sort buttons change only type and
        // page.
        mClassificationReq.setTitle(null);
        mPresenter.getClassification(mClassificationReq, false);
    }
    /**
     * Only a load-more leaves currentPage above 1 while its request is out: a failed one gives its
     * page back, so the next pull asks for it again.
     */
    @Override
    public void onError(Throwable e) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (currentPage > 1) currentPage--;
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getClassificationData(BaseNetModel<GoodsBean> mData, boolean isLoadMore) {
        // Both gestures are ended, since either a refresh or a load-more may have started this
        // load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // totalPage is taken from every response, so a new sort with fewer pages limits load-more
        // at once.
        totalPage = mData.getData().getTotalPage();
        // A fresh load (the first load, a refresh or a sort change) builds a new adapter whose
        // layout follows goodsType. For example, with goodsType 0 the list comes back
        // single-column with adapter type 1.
        if (!isLoadMore) {
            mRowsBean.clear();
            mRowsBean = mData.getData().getRows();
            // The empty view depends only on the rows of a fresh load; an empty load-more page
            // leaves it as it is.
            if (mData.getData().getRows().size() == 0) {
                emptyLl.setVisibility(View.VISIBLE);
            } else {
                emptyLl.setVisibility(View.GONE);
            }
            mGoodAdapter = new GoodAdapter(this, mRowsBean);
            if (goodsType == 1) {
                mGoodAdapter.setType(0);
                categoryRv.setLayoutManager(gridLayoutManager);
            } else {
                mGoodAdapter.setType(1);
                categoryRv.setLayoutManager(linearLayoutManager);
            }
            categoryRv.setAdapter(mGoodAdapter);
            mGoodAdapter.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    JumpUtil.jumpToCommodityPage(ClassificationActivity.this,
                            mData.getData().getRows().get(position).getUuid());
                }
            });
        } else {
            // The rows are appended to the list the adapter already holds, so notifyDataSetChanged
            // is enough to show them.
            mRowsBean.addAll(mData.getData().getRows());
            mGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler serves all header clicks and chooses by view id. The back button, the search bar
     * and the title only navigate.
     */
    @OnClick({R2.id.back_iv, R2.id.search_rl, R2.id.show_type_tv, R2.id.all_tv, R2.id.price_tv, R2.id.sales_tv, R2.id.new_goods_tv, R2.id.search_name_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.search_rl) {
            IntentUtil.get().goActivity(this, SearchActivity.class);
        } else if (id == R.id.show_type_tv) {//显示的样式
            // Each tap flips goodsType and changes the layout manager and the adapter type
            // together on the existing adapter, then swaps the icon. From the grid, a tap gives
            // the single-column list and v_sort_icon.
            if (goodsType == 0) {
                mGoodAdapter.setType(0);
                categoryRv.setLayoutManager(gridLayoutManager);
                mGoodAdapter.notifyDataSetChanged();
                goodsType = 1;
                showTypeTv.setBackgroundResource(R.drawable.h_sort_icon);
            } else if (goodsType == 1) {
                mGoodAdapter.setType(1);
                categoryRv.setLayoutManager(linearLayoutManager);
                mGoodAdapter.notifyDataSetChanged();
                goodsType = 0;
                showTypeTv.setBackgroundResource(R.drawable.v_sort_icon);
            }
        } else if (id == R.id.all_tv) {//全部
            allTv.setTextColor(getResources().getColor(R.color.red));
            priceTv.setTextColor(getResources().getColor(R.color.text_color_333));
            salesTv.setTextColor(getResources().getColor(R.color.text_color_333));
            newGoodsTv.setTextColor(getResources().getColor(R.color.text_color_333));
            priceType = 0;
            pricePic();
            // "All" takes the request from the intent again (the same object the other sort
            // buttons changed), puts back the sort it came with and starts from page 1.
            mClassificationReq = IntentUtil.getParcelableExtra(this);
            mClassificationReq.setType(startType);
            mClassificationReq.setPage(currentPage = 1);
            mClassificationReq.setPageSize(10);
            mPresenter.getClassification(mClassificationReq, false);
        } else if (id == R.id.price_tv) {//价格
            allTv.setTextColor(getResources().getColor(R.color.text_color_333));
            priceTv.setTextColor(getResources().getColor(R.color.red));
            salesTv.setTextColor(getResources().getColor(R.color.text_color_333));
            newGoodsTv.setTextColor(getResources().getColor(R.color.text_color_333));
            // The first price tap after any other sort sends type "1", and each further tap
            // alternates between "2" and "1". For example, price, price, sales, price sends "1",
            // "2", "3", "1".
            if (priceType != 1) {
                priceType = 1;
                mClassificationReq.setType("1");
            } else {
                priceType = 2;
                mClassificationReq.setType("2");
            }
            pricePic();
            // Every sort change goes back to page 1 as a fresh load that replaces the list; the
            // request keeps its other fields and its page size.
            mClassificationReq.setPage(currentPage = 1);
            mPresenter.getClassification(mClassificationReq, false);
        } else if (id == R.id.sales_tv) {//销量
            allTv.setTextColor(getResources().getColor(R.color.text_color_333));
            priceTv.setTextColor(getResources().getColor(R.color.text_color_333));
            salesTv.setTextColor(getResources().getColor(R.color.red));
            newGoodsTv.setTextColor(getResources().getColor(R.color.text_color_333));
            // Clearing priceType shows both arrows again and makes the next price tap start from
            // "1".
            priceType = 0;
            pricePic();
            mClassificationReq.setType("3");
            mClassificationReq.setPage(currentPage = 1);
            mPresenter.getClassification(mClassificationReq, false);
        } else if (id == R.id.new_goods_tv) {//最新
            allTv.setTextColor(getResources().getColor(R.color.text_color_333));
            priceTv.setTextColor(getResources().getColor(R.color.text_color_333));
            salesTv.setTextColor(getResources().getColor(R.color.text_color_333));
            newGoodsTv.setTextColor(getResources().getColor(R.color.red));
            priceType = 0;
            pricePic();
            mClassificationReq.setType("4");
            mClassificationReq.setPage(currentPage = 1);
            mPresenter.getClassification(mClassificationReq, false);
        } else if (id == R.id.search_name_tv) {//搜索页
            IntentUtil.get().goActivity(this, SearchActivity.class);
        }
    }

    private void refreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the current sort and replaces the list.
                currentPage = 1;
                mClassificationReq.setPage(currentPage);
                mPresenter.getClassification(mClassificationReq, false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the check (onError takes it back if the page fails).
                // With totalPage 3, pages 2 and 3 load; the next pull makes currentPage 4, shows
                // "no more data", and it stays past totalPage until a refresh resets it.
                currentPage++;
                if (currentPage <= totalPage) {
                    mClassificationReq.setPage(currentPage);
                    mPresenter.getClassification(mClassificationReq, true);
                } else {
                    ToastUtil.showNoMoreData();
                    // The load-more gesture is ended here, because no request is sent that would
                    // end it in a callback.
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void pricePic() {
        // A priceType other than 0, 1 or 2 leaves both arrows as they were.
        if (priceType == 0) {
            upSortIv.setVisibility(View.VISIBLE);
            downSortIv.setVisibility(View.VISIBLE);
        } else if (priceType == 1) {
            upSortIv.setVisibility(View.VISIBLE);
            downSortIv.setVisibility(View.GONE);
        } else if (priceType == 2) {
            upSortIv.setVisibility(View.GONE);
            downSortIv.setVisibility(View.VISIBLE);
        }
    }

}
