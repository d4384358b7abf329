/*
 * Lists the items of one order that can be reviewed and opens the review form for the item the
 * user picks. initView reads the order id from the ORDER_ID intent extra, pairs it with the
 * logged-in account's uuid and asks the presenter for the items. The presenter's goCommentPage
 * callback then builds the list. Tapping an item's publish action copies that item's name,
 * attributes, image and uuid into a GoodsInfoBean and starts PublishEvaluationActivity with it.
 */
package com.shop.user.ui.evaluationlistpage;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.EvaluationListAdapter;
import com.shop.user.bean.EvaluationListBean;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.ui.publishpage.PublishEvaluationActivity;

import java.util.List;

/**
 * @Description:评价列表
 */
public class EvaluationListActivity extends BaseMvpActivity<EvaluationListPresent> implements EvaluationListContract.View {
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private EvaluationListAdapter mEvaluationListAdapter;
    /**
     * The field starts empty, but initView replaces it with the extra, which is null when the
     * intent carries no ORDER_ID.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public void initView() {
        mPresenter = new EvaluationListPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("评价订单");
        orderId = getIntent().getStringExtra("ORDER_ID");
        OrderOperatReq req = new OrderOperatReq();
        req.setOrderId(orderId);
        // The request carries the current account's uuid alongside the order id.
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        mPresenter.goCommentPage(req);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }


    /**
     * 去评论
     */
    @Override
    public void goCommentPage(final BaseNetModel<List<EvaluationListBean>> mBaseNetModel) {
        // Each reply builds a new adapter over the returned list and replaces any earlier one
        // instead of updating it.
        mEvaluationListAdapter = new EvaluationListAdapter(this, mBaseNetModel.getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mEvaluationListAdapter);
        mEvaluationListAdapter.setOnItemClickListener(new EvaluationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {

            }

            @Override
            public void publishEvaluation(int index) {
                // index is the row's position in the adapter. It matches the position in the
                // reply's data list because the adapter was built from that same list.
                GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
                goodsInfoBean.setGoodsTitle(mBaseNetModel.getData().get(index).getGoodName());
                goodsInfoBean.setGoodsAttr(mBaseNetModel.getData().get(index).getGoodAttrValue());
                goodsInfoBean.setGoodsImage(mBaseNetModel.getData().get(index).getSkuUrl());
                goodsInfoBean.setUserId(AccountManager.getAccountInfo().getUuid());
                // The item's own uuid, not the order id, is stored as the order info id.
                goodsInfoBean.setOrderInfoId(mBaseNetModel.getData().get(index).getUuid());

                IntentUtil.get().goActivity(EvaluationListActivity.this, PublishEvaluationActivity.class, goodsInfoBean);
            }
        });
    }

    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }
}
