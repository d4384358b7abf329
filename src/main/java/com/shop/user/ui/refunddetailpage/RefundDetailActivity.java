/*
 * Shows one refund record. On start it reads the request passed in the launching intent and hands
 * it to a new presenter. It then fills the labels when the presenter calls back with the record.
 * The presenter must be attached to this view before the request is sent, because the reply comes
 * back through it. Loading and error callbacks are empty, so a failed or rejected request leaves
 * the page as the layout drew it.
 */
package com.shop.user.ui.refunddetailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.IntentUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.RefundDetailBean;
import com.shop.user.request.DefaultReq;

public class RefundDetailActivity extends BaseMvpActivity<RefundDetailPresent> implements RefundDetailContract.View {


    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.refund_status_tv)
    TextView refundStatusTv;
    @BindView(R2.id.refund_price_stv)
    SuperTextView refundPriceStv;
    @BindView(R2.id.balance_price_stv)
    SuperTextView balancePriceStv;
    @BindView(R2.id.goods_pic)
    ImageView goodsPic;
    @BindView(R2.id.goods_title)
    TextView goodsTitle;
    @BindView(R2.id.goods_attr)
    TextView goodsAttr;
    @BindView(R2.id.refund_reason_tv)
    TextView refundReasonTv;
    @BindView(R2.id.refund_price_tv)
    TextView refundPriceTv;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.refud_no_tv)
    TextView refudNoTv;
    @BindView(R2.id.mTitleWrapper)
    RelativeLayout mTitleWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    /**
     * The title bar is restyled and titled before any data arrives, so the page looks right while
     * the request is in flight.
     */
    @Override
    public void initView() {
        mIvLeft.setImageResource(R.drawable.fanhui);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTitleWrapper.setBackgroundResource(R.drawable.bg_order_detail);
        mTvTitle.setText("退款详情");
        mPresenter = new RefundDetailPresent();
        mPresenter.attachView(this);
        // The request is the DefaultReq that the refund list put into the intent, carrying the
        // row's uuid and the user's uuid.
        DefaultReq defaultReq = IntentUtil.getParcelableExtra(this);
        // The call returns at once; the record arrives later through afterSalesDetail.
        mPresenter.afterSalesDetail(defaultReq);

    }

    @Override
    public void afterSalesDetail(BaseNetModel<RefundDetailBean> mDatas) {
        // Status codes 1 to 5 each map to a fixed label; any other code leaves the status text as
        // the layout set it.
        switch (mDatas.getData().getStatus()){
            case 1:

                refundStatusTv.setText("正在审核");
                break;

            case 2:

                refundStatusTv.setText("审核通过");
                break;

            case 3:

                refundStatusTv.setText("审核不通过");
                break;

            case 4:

                refundStatusTv.setText("退款成功");
                break;
            case 5:

                refundStatusTv.setText("取消");
                break;
        }

        // The same refund amount fills three places, each with a ￥ prefix: an amount of 25.5 shows
        // as ￥25.5 in both rows and in the summary text.
        refundPriceStv.setRightString("￥" + mDatas.getData().getRefundAmount());

        balancePriceStv.setRightString("￥" + mDatas.getData().getRefundAmount());

        refundPriceTv.setText("￥" + mDatas.getData().getRefundAmount());

        // The product picture is loaded with rounded corners into goodsPic from the record's sku
        // url.
        ImageHelperUtil.loadRoundedImage(this,mDatas.getData().getSkuUrl(),goodsPic);

        goodsTitle.setText(mDatas.getData().getGoodName());

        goodsAttr.setText(mDatas.getData().getGoodAttr());
        goodsAttr.setVisibility(View.GONE);

        refundReasonTv.setText(mDatas.getData().getReason());

        timeTv.setText(mDatas.getData().getCreatedTime());

        // The refund number shown is the record's uuid.
        refudNoTv.setText(mDatas.getData().getUuid());
    }

    /**
     * The back arrow closes the page; its click reaches here through the binding's listener.
     */
    @OnClick(R2.id.mIvLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
