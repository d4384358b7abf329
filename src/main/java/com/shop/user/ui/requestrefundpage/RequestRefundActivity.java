/*
 * Shows a refund request form for one order item passed in through the launching intent, lets the
 * user pick a reason, attach up to nine images and submit. initView must run first: it attaches
 * the presenter, reads the GoodsInfoBean and starts the asynchronous reason request, whose result
 * later fills mRefundReasonList for the reason popup. Images come back from the picker in
 * onActivityResult and build up in selectList, the same list the grid adapter displays. On confirm
 * every field becomes a plain-text part and every image a file part for the presenter's
 * applyRefund, and success ends in UserManager's finishAllActivity.
 */
package com.shop.user.ui.requestrefundpage;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.FullyGridLayoutManager;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.GridImageAdapter;
import com.shop.user.bean.GoodsInfoBean;
import com.shop.user.bean.RefundReasonBean;
import com.shop.user.manager.UserManager;
import com.shop.user.request.UserReq;
import com.shop.user.view.ReturnGoodsPop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description:申请退款界面
 */
public class RequestRefundActivity extends BaseMvpActivity<RequestRefundPresent> implements RequestRefundContract.View {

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
    @BindView(R2.id.goods_status_rl)
    RelativeLayout goodsStatusRl;
    @BindView(R2.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refund_instructions_et)
    EditText refundInstructionsEt;

    /**
     * Replaced in initView by the bean from the launching intent; this empty instance only stands
     * until then.
     */
    GoodsInfoBean mGoodsInfoBean = new GoodsInfoBean();
    @BindView(R2.id.goods_price_tv)
    TextView goodsPriceTv;

    /**
     * Cap on attached images; the gallery is offered only what remains, e.g. with 4 already picked
     * it allows 9 - 4 = 5 more.
     */
    private int maxSelectNum = 9;
    /**
     * The adapter is handed this same list and onActivityResult appends to it, so it always holds
     * every image attached so far and is exactly what confirm uploads.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R2.id.reasopn_tv)
    TextView reasopnTv;
    /**
     * Built lazily on the first tap after the reason list has arrived, then reused for later taps.
     */
    private ReturnGoodsPop mReturnGoodsPop;
    /**
     * Null until refundReason succeeds; it stays null if the request fails or the server returns a
     * non-OK status.
     */
    private List<RefundReasonBean> mRefundReasonList;
    private PopupWindow pop;
    /**
     * Copied from the goods bean in initView and sent as the "type" field on submit.
     */
    private int refundType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }


    @Override
    public void initView() {
        // Registers this screen with UserManager, whose finishAllActivity is called after a
        // successful submission.
        UserManager.getInstance().addActivity(this);
        // The presenter has to be attached before the refundReason call below, because its
        // callbacks report back through the view.
        mPresenter = new RequestRefundPresent();
        mPresenter.attachView(this);
        mTvTitle.setText("申请退款");

        mGoodsInfoBean = IntentUtil.getParcelableExtra(this);
        goodsTitle.setText(mGoodsInfoBean.getGoodsTitle());
        goodsAttr.setText(mGoodsInfoBean.getGoodsAttr());
        // The order price string is inserted into the good_price format resource using the Chinese
        // locale.
        goodsPriceTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.good_price), mGoodsInfoBean.getOrderPrice()));
        refundType = mGoodsInfoBean.getRefundType();
        Glide.with(this).load(mGoodsInfoBean.getGoodsImage()).into(goodsPic);
        // Refund type 1 hides the goods status row and the phone row; any other value leaves both
        // visible.
        if (mGoodsInfoBean.getRefundType() == 1) {
            goodsStatusRl.setVisibility(View.GONE);
            phoneLl.setVisibility(View.GONE);
        }
        UserReq userReq = new UserReq();
        // Asynchronous: reasons arrive later through refundReason, so a tap on the reason row
        // before then opens nothing.
        mPresenter.refundReason(userReq);
        initWidget();
    }

    @Override
    public void refundReason(BaseNetModel<List<RefundReasonBean>> netModel) {
        // Only stores the list; the popup is created from it on the next tap of the reason row.
        mRefundReasonList = netModel.getData();
    }

    @Override
    public void applyRefund(BaseNetModel netModel) {
        // The presenter calls this only on an OK status, after it has already shown the server's
        // message.
        UserManager.getInstance().finishAllActivity();
    }


    /**
     * If the reasons have not arrived yet no popup is created or shown, and the next tap tries
     * again; once built, choosing a reason dismisses the popup and writes the reason into
     * reasopnTv, which confirm reads back.
     */
    private void showReturnGoodsPop() {
        if (mReturnGoodsPop == null) {
            if (mRefundReasonList != null) {
                mReturnGoodsPop = new ReturnGoodsPop(this, mRefundReasonList);
                mReturnGoodsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);

                mReturnGoodsPop.setOnClickListener(new ReturnGoodsPop.OnClickListener() {
                    @Override
                    public void serviceConfirm(String reason) {
                        mReturnGoodsPop.dismiss();
                        reasopnTv.setText(reason);
                    }
                });
            }
        }

        if (mReturnGoodsPop != null) {
            mReturnGoodsPop.showPopupWindow();
        }
    }

    /**
     * All three clicks are wired by the view binding class: back closes the screen, the reason row
     * opens the picker, confirm validates and submits.
     */
    @OnClick({R2.id.mIvLeft, R2.id.refund_rl, R2.id.confirm_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.mIvLeft) {
            if (id == R.id.refund_rl) {
                showReturnGoodsPop();

            } else if (id == R.id.confirm_tv) {
                // A reason counts as not chosen while the reason view still shows this placeholder
                // text, since only serviceConfirm replaces it.
                if (reasopnTv.getText().toString().equals("请选择")) {
                    ToastUtil.show("请选择退款原因");
                    return;
                }
                // Every field is a plain-text body keyed by the server's field name; reasonRemark
                // is sent even when empty.
                Map<String, RequestBody> parameter = new HashMap<>();
                parameter.put("orderInfoId", toRequestBody(mGoodsInfoBean.getOrderInfoId()));
                parameter.put("userId", toRequestBody(mGoodsInfoBean.getUserId()));
                parameter.put("reason", toRequestBody(reasopnTv.getText().toString()));
                parameter.put("reasonRemark", toRequestBody(refundInstructionsEt.getText().toString()));
                parameter.put("refundAmount", toRequestBody(mGoodsInfoBean.getOrderPrice()));
                parameter.put("type", toRequestBody(String.valueOf(refundType)));
                parameter.put("retType", toRequestBody("2"));
                Log.d("cuckoo", "onViewClicked:orderInfoId  " + mGoodsInfoBean.getOrderInfoId());
                Log.d("cuckoo", "onViewClicked:userId  " + mGoodsInfoBean.getUserId());
                // One file part per attached image, all under the same "evidenceImgs" name; with
                // no images the list is simply empty.
                List<MultipartBody.Part> list = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    // The compressed file if there is one, else the cropped one, else the original
                    // (see the paths listed in onActivityResult).
                    File file = new File(localMedia.isCompressed() ? localMedia.getCompressPath()
                            : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
                    Log.d("cuckoo", "onViewClicked: " + file);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("evidenceImgs", file.getName(), requestBody);
                    list.add(part);
                }
                // The outcome returns through applyRefund on success or onError on network
                // failure.
                mPresenter.applyRefund(parameter, list);
            }
        } else {
            finish();
        }
    }

    /**
     * Wraps a string as a text/plain body so each map entry is sent as a plain multipart field.
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);


    }


    private GridImageAdapter adapter;
    /**
     * Called by the adapter when its add cell is tapped; the source popup opens only if storage
     * permission is granted, otherwise a short toast is shown.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(RequestRefundActivity.this);
            // requestEach emits one Permission per requested permission, and only one is requested
            // here, so accept runs once per tap.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                showPop();
                            } else {
                                Toast.makeText(RequestRefundActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

        }
    };

    /**
     * Sets up the three-column image grid over selectList, limited to maxSelectNum items, with
     * tap-to-preview.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty case; position indexes straight into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Converts the stored picture type into the numeric media kind the cases below
                    // switch on.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(RequestRefundActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            //预览视频
                            PictureSelector.create(RequestRefundActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            //预览音频
                            PictureSelector.create(RequestRefundActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh bottom popup on every call, dims the window to half alpha while it shows and
     * restores full alpha on dismiss. Both the album and camera options return through
     * onActivityResult with CHOOSE_REQUEST.
     */
    private void showPop() {
        View vPopWindow = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView albumTV = vPopWindow.findViewById(R.id.tv_album);
        TextView cameraTV = vPopWindow.findViewById(R.id.tv_camera);
        TextView cancelTV = vPopWindow.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白区域, 对话框消失
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        //关闭时恢复背景
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        // Shown at the bottom of the decor view, so it is not tied to any particular anchor view.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_album) {
                    //相册
                    PictureSelector.create(RequestRefundActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .compress(true)// 是否压缩
                            .enableCrop(true)// 裁剪
                            .isDragFrame(true)// 可拖动裁剪框
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .minimumCompressSize(200)// 小于200kb的图片不压缩
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else if (id == R.id.tv_camera) {
                    //相机
                    PictureSelector.create(RequestRefundActivity.this)
                            .openCamera(PictureMimeType.ofImage())// 单独拍照
                            .compress(true)// 是否压缩
                            .enableCrop(true)// 裁剪
                            .isDragFrame(true)// 可拖动裁剪框
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .rotateEnabled(true) // 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .minimumCompressSize(200)// 小于200kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
                } else if (id == R.id.tv_cancel) {
                }
                // Runs for all three buttons, so cancel just closes the popup.
                closePopupWindow();
            }
        };
        albumTV.setOnClickListener(listener);
        cameraTV.setOnClickListener(listener);
        cancelTV.setOnClickListener(listener);
    }

    /**
     * Dismissing fires the listener that restores the window alpha; clearing pop makes a second
     * call a no-op.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker request are handled; a cancelled pick leaves the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            this.selectList.addAll(selectList);
            // New picks are appended, not replacing earlier ones; the local list shadows the
            // field, which is why this is used, and the adapter then redraws everything.
            adapter.setList(this.selectList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * No loading indicator is shown while the requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter calls this when the refundReason or applyRefund request fails.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }
}
