/*
 * Shows the goods being rated, collects a star rating, text and pictures, and on publish sends
 * them as a multipart request through PublishEvaluationPresent. The picked pictures live in
 * selectList, which the grid adapter displays and the publish step uploads, and the gallery adds
 * to it through onActivityResult. The presenter calls back addComment only when the server reports
 * success, and that closes the screen.
 */
package com.shop.user.ui.publishpage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.FullyGridLayoutManager;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.GridImageAdapter;
import com.shop.user.bean.GoodsInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发表评价: rates one order item, with text and up to nine pictures.
 */
public class PublishEvaluationActivity extends BaseMvpActivity<PublishEvaluationPresent> implements PublishEvaluationContract.View {

    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.goods_pic)
    ImageView goodsPic;
    @BindView(R2.id.goods_title)
    TextView goodsTitle;
    @BindView(R2.id.goods_attr)
    TextView goodsAttr;
    @BindView(R2.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R2.id.evaluation_content_et)
    EditText evaluationContentEt;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private GoodsInfoBean mGoodsInfoBean;
    /**
     * Cap on pictures per comment, used both by the adapter and by each gallery launch.
     */
    private int maxSelectNum = 9;
    /**
     * The same list object is given to the adapter, so adding to it here and then notifying is
     * enough to redraw the grid.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_evaluation;
    }

    @Override
    public void initView() {
        // The presenter is attached before any click can call it.
        mPresenter = new PublishEvaluationPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("发表评价");
        // The goods come from the launching intent, and the lines below dereference them, so the
        // screen must be opened with that extra.
        mGoodsInfoBean = IntentUtil.getParcelableExtra(this);
        goodsTitle.setText(mGoodsInfoBean.getGoodsTitle());
        goodsAttr.setText(mGoodsInfoBean.getGoodsAttr());
        ImageHelperUtil.loadRoundedImage(this, mGoodsInfoBean.getGoodsImage(), goodsPic);

        // Three thumbnails per row.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(PublishEvaluationActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum - selectList.size())
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R2.id.mIvLeft, R2.id.confirm_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.confirm_tv) {
            // Text fields go as named text/plain parts in a map, and the pictures go as a separate
            // list of file parts, the two shapes that the presenter's addComment takes.
            Map<String, RequestBody> parameter = new HashMap<>();
            parameter.put("userId", toRequestBody(mGoodsInfoBean.getUserId()));
            parameter.put("orderInfoId", toRequestBody(mGoodsInfoBean.getOrderInfoId()));
            // Rounds the bar's float value, so 3.5 stars sends 4 and 2.4 sends 2.
            parameter.put("commentLevel", toRequestBody(String.valueOf(Math.round(ratingBar.getRating()))));
            // Sent as typed, including an empty string when nothing was written.
            parameter.put("content", toRequestBody(evaluationContentEt.getText().toString()));
            List<MultipartBody.Part> list = new ArrayList<>();
            // With no pictures the part list stays empty and only the text fields go out.
            for (LocalMedia localMedia : selectList) {
                File file = new File(localMedia.getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every file becomes a part under the same name contentImgs, so the pictures
                // arrive as repeated values. OkHttp reads each file when the request is written,
                // not here.
                list.add(MultipartBody.Part.createFormData("contentImgs", file.getName(), requestBody));
            }
            mPresenter.addComment(parameter, list);
        }
    }

    /**
     * Wraps a plain value as a text/plain body for the multipart map.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result adds pictures, so a cancel leaves selectList as it was.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Adds to the list rather than replacing it, since each launch was limited to the
            // remaining slots.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addComment(BaseNetModel model) {
        // Reached only after a success status, so the screen closes once the comment is saved.
        finish();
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
        // Any transport failure shows the same connection toast, and the typed input stays so the
        // user can try again.
        ToastUtil.defaultShowConnectError();
    }
}
