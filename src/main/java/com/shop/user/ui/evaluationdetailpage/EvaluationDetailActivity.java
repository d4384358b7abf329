/*
 * Shows one review in full: the reviewer's avatar, name, star score and time, the product image,
 * title and attributes, the review text, and a grid of review photos. initView creates and
 * attaches the presenter, then asks it for the detail using the DefaultReq taken from the
 * launching intent. The presenter calls selectUserCommentDetail with the server reply, which fills
 * the views in one pass. A failed call ends in onError, which shows a connection toast. Tapping a
 * photo opens a full-screen image list at that photo.
 */
package com.shop.user.ui.evaluationdetailpage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.RatingBar;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.EvaluationPicAdapter;
import com.shop.user.bean.EvaluationDetailBean;
import com.shop.user.request.DefaultReq;

import java.util.ArrayList;

/**
 * @Description:评价详情
 */
public class EvaluationDetailActivity extends BaseMvpActivity<EvaluationDetailPresent> implements EvaluationDetailContract.View {
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.user_pic_iv)
    ImageView userPicIv;
    @BindView(R2.id.user_name_tv)
    TextView userNameTv;
    @BindView(R2.id.mRatingBar)
    RatingBar mRatingBar;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.goods_pic)
    ImageView goodsPic;
    @BindView(R2.id.goods_title)
    TextView goodsTitle;
    @BindView(R2.id.goods_attr)
    TextView goodsAttr;
    @BindView(R2.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R2.id.evaluation_content_tv)
    TextView evaluationContentTv;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private EvaluationPicAdapter mEvaluationPicAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_detail;
    }

    @Override
    public void initView() {
        mTvTitle.setText("评价详情");
        // The presenter is attached before the request goes out, because its reply callback hands
        // the result to the view it was given here.
        mPresenter = new EvaluationDetailPresent();
        mPresenter.attachView(this);
        // The DefaultReq intent extra is passed to the request as it is.
        DefaultReq defaultReq = IntentUtil.getParcelableExtra(this);
        mPresenter.selectUserCommentDetail(defaultReq);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Every failure from the request gets the same connection-error toast, whatever its cause.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    /**
     * 评价详情
     */
    @Override
    public void selectUserCommentDetail(BaseNetModel<EvaluationDetailBean> mDatas) {
        // Glide applies CircleCrop, so the avatar is drawn as a circle whatever the source image's
        // shape.
        Glide.with(this)
                .load(mDatas.getData().getUserImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userPicIv);
        userNameTv.setText(mDatas.getData().getUserNickname());
        mRatingBar.setStar(mDatas.getData().getCommentLevel());
        // The stars only display the score from the server, so taps are turned off.
        mRatingBar.setClickable(false);
        timeTv.setText(mDatas.getData().getCreatedTime());
        ImageHelperUtil.loadRoundedImage(this, mDatas.getData().getSkuUrl(), goodsPic);
        goodsAttr.setText(mDatas.getData().getGoodAttrValue());
        goodsTitle.setText(mDatas.getData().getGoodName());
        evaluationContentTv.setText(mDatas.getData().getContent());

        // With no content images the grid gets no adapter and shows nothing. A non-null but empty
        // list gets an adapter with zero cells.
        if (mDatas.getData().getContentImgs() != null) {
            mEvaluationPicAdapter = new EvaluationPicAdapter(this, mDatas.getData().getContentImgs());
            // Four columns: for example, six photos fill one row of four and a second row of two.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            mRecyclerView.setAdapter(mEvaluationPicAdapter);
            mEvaluationPicAdapter.setOnItemClickListener(new EvaluationPicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // The paths are copied into an ArrayList because putStringArrayListExtra
                    // accepts only that type. The tapped cell's index is sent with them so the
                    // viewer opens on that photo.
                    ArrayList<String> list = new ArrayList<>();
                    for (String path : mDatas.getData().getContentImgs()) {
                        list.add(path);
                    }
                    Intent intent = new Intent(EvaluationDetailActivity.this, ShowImageListActivity.class);
                    intent.putStringArrayListExtra("paths", list);
                    intent.putExtra("index", index);
                    startActivity(intent);
                }
            });

        }

    }

    @OnClick(R2.id.mIvLeft)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so this check passes for its clicks and
        // the screen closes.
        if (view.getId() == R.id.mIvLeft) {
            finish();
        }
    }
}
