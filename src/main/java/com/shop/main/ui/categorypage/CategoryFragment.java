/*
 * Shows a two-pane category browser: a vertical list of top-level categories next to a
 * three-column grid of second-level entries. Loading the categories selects the first one and
 * fetches its entries. Tapping a category refetches the grid, and tapping an entry opens the
 * classification list with that entry's id and name. The search bar opens search. Both response
 * callbacks rebuild their adapters from scratch.
 */
package com.shop.main.ui.categorypage;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpFragment;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.main.R;
import com.shop.main.R2;
import com.shop.main.adapter.CategoryAdapter;
import com.shop.main.adapter.SecondaryClassificationAdapter;
import com.shop.main.request.ClassificationReq;
import com.shop.main.request.ProductBrandReq;
import com.shop.main.request.ProductCategoryResp;
import com.shop.main.request.UserReq;
import com.shop.main.ui.classificationpage.ClassificationActivity;
import com.shop.main.ui.searchpage.SearchActivity;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

public class CategoryFragment extends BaseMvpFragment<CategoryPresent> implements CategoryContract.View {
    @BindView(R2.id.mCategoryRv)
    RecyclerView mCategoryRv;
    @BindView(R2.id.secondary_classification_rv)
    RecyclerView secondaryClassificationRv;
    private CategoryAdapter mCategoryAdapter;
    private SecondaryClassificationAdapter mSecondaryClassificationAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View view) {
        // The presenter is built and attached here, before the first request, because its requests
        // are skipped while no view is attached.
        mPresenter = new CategoryPresent();
        mPresenter.attachView(this);
        UserReq req = new UserReq();
        mPresenter.getProductCategory(req);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Categories are reloaded each time the fragment is shown again. This rebuilds the list
        // and moves the selection back to the first category.
        if (!hidden) {
            UserReq req = new UserReq();
            mPresenter.getProductCategory(req);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getProductCategory(BaseNetModel<List<ProductCategoryResp>> mData) {
        // The first category is marked selected before the adapter is built, so it is highlighted
        // on first draw. An empty list leaves nothing selected and also skips the grid request
        // below.
        if (mData.getData().size() > 0) {
            mData.getData().get(0).setSelect(true);
        }
        mCategoryAdapter = new CategoryAdapter(getContext(), mData.getData());
        mCategoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryRv.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The listener reads from this response's list, so each position matches the
                // adapter built from that same list.
                mCategoryAdapter.setSelected(position);
                ProductBrandReq mReq = new ProductBrandReq();
                // The tapped category's uuid becomes the classify id of the second-level request.
                mReq.setClassifyId(mData.getData().get(position).getUuid());
                mPresenter.getProductBrandById(mReq);
            }
        });
        // The first category's entries are fetched at once, so the grid is filled without a tap
        // and matches the selection set above.
        if (mData.getData().size() > 0) {
            ProductBrandReq mReq = new ProductBrandReq();
            mReq.setClassifyId(mData.getData().get(0).getUuid());
            mPresenter.getProductBrandById(mReq);
        }

    }

    @Override
    public void getProductBrand(BaseNetModel<List<ProductCategoryResp>> mData) {
        mSecondaryClassificationAdapter = new SecondaryClassificationAdapter(getContext(), mData.getData());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        secondaryClassificationRv.setLayoutManager(gridLayoutManager);
        secondaryClassificationRv.setAdapter(mSecondaryClassificationAdapter);
        mSecondaryClassificationAdapter.setOnItemClickListener(new SecondaryClassificationAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ClassificationReq mReq = new ClassificationReq();
                // The uuid is passed as a string and the name as the title, which the
                // classification page shows in its search bar.
                mReq.setClassifySid(mData.getData().get(position).getUuid() + "");
                Log.d("cuckoo", "OnItemClick: " + mData.getData().get(position).getName());
                mReq.setTitle(mData.getData().get(position).getName());
                IntentUtil.get().goActivity(getActivity(), ClassificationActivity.class, mReq);
            }
        });
    }

    @OnClick(R2.id.search_rl)
    public void onViewClicked() {
        IntentUtil.get().goActivity(getActivity(), SearchActivity.class);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

}
