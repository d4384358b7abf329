/*
 * Shows the payment result page for an OrderOperatReq passed in the launching Intent. From there
 * the user can leave to the order list, the main page or the order's detail. initView picks the
 * success or failure texts and icon from the request's stt value. The click handler and the
 * back-key handler each navigate somewhere and then finish this screen.
 */
package com.shop.commodity.ui.paysuccesspage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.base.basepacket.BaseActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.manager.CommodityManager;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.ui.orderdeailpage.OrderDetailActivity;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.go_home_tv)
    TextView goHomeTv;
    @BindView(R2.id.go_detail_tv)
    TextView goDetailTv;
    @BindView(R2.id.pic_iv)
    ImageView picIv;
    /**
     * Replaced in initView by the Intent's parcelable; the default instance only lasts until then.
     */
    OrderOperatReq mOrderOperatReq = new OrderOperatReq();
    @BindView(R2.id.pay_status_tv)
    TextView payStatusTv;
    @BindView(R2.id.pay_status_detail_tv)
    TextView payStatusDetailTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        mOrderOperatReq = (OrderOperatReq) IntentUtil.getParcelableExtra(this);
        // Marked refundable before it may be forwarded to OrderDetailActivity in onViewClicked.
        mOrderOperatReq.setCanRefund(true);
        // A missing stt counts as success. Only the exact string "STT=0000" also counts as
        // success; any other value shows the failure state.
        if (mOrderOperatReq.getStt()==null) {
            mTvTitle.setText(R.string.pay_successed);
            picIv.setBackgroundResource(R.drawable.icon_zhifu);
            payStatusTv.setText("支付完成");
            payStatusDetailTv.setText("支付完成,请在收到商品之后再确认收货哦!");
        }else if (mOrderOperatReq.getStt().equals("STT=0000")) {
            mTvTitle.setText(R.string.pay_successed);
            picIv.setBackgroundResource(R.drawable.icon_zhifu);
            payStatusTv.setText("支付完成");
            payStatusDetailTv.setText("支付完成,请在收到商品之后再确认收货哦!");
        } else {
            mTvTitle.setText(R.string.pay_faileded);
            picIv.setBackgroundResource(R.drawable.pay_failed);
            payStatusTv.setText("支付失败");
            payStatusDetailTv.setText("支付失败,请重新支付!");
        }
    }

    @OnClick({R2.id.mIvLeft, R2.id.go_home_tv, R2.id.go_detail_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            JumpUtil.jumpToOrderPage(this, 0);
            finish();
        } else if (id == R.id.go_home_tv) {
            JumpUtil.jumpToMainPage(this, 0);
            finish();
        } else if (id == R.id.go_detail_tv) {
            // With no order id, either null or empty, there is no detail to open, so the order
            // list is shown instead.
            if (mOrderOperatReq.getOrderId()==null || mOrderOperatReq.getOrderId().equals("")) {
                JumpUtil.jumpToOrderPage(this, 0);
            } else {
                IntentUtil.get().goActivity(PaySuccessActivity.this, OrderDetailActivity.class, mOrderOperatReq);
            }
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is acted on, not key repeats. It opens the order list,
        // calls CommodityManager.finishAllActivity, and then finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            JumpUtil.jumpToOrderPage(this, 0);
            CommodityManager.getInstance().finishAllActivity();
            finish();
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
