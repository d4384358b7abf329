/*
 * Shows shipment tracking for one order. initView reads a LogisticsReq from the launching intent
 * and asks the presenter for delivery info. selectDeliverInfo then fills in the express number,
 * the express name and a list of trace entries, and shows an empty message in place of the trace
 * area when no traces exist. The back button finishes the activity, and the copy button puts the
 * shown express number on the clipboard. The loading and error callbacks do nothing.
 */
package com.shop.user.ui.logistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.ToastUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.LogisticsAdapter;
import com.shop.user.bean.LogisticsBean;
import com.shop.user.request.LogisticsReq;

public class LogisticsActivity extends BaseMvpActivity<LogisticsPresent> implements LogisticsContract.View {

    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.kuaidi_no_tv)
    TextView kuaidiNoTv;
    @BindView(R2.id.kuaidi_gongsi_tv)
    TextView kuaidiGongsiTv;
    @BindView(R2.id.empty_wl_tv)
    TextView emptyWlTv;
    @BindView(R2.id.wl_rl)
    RelativeLayout wlRl;
    /**
     * This starting instance is replaced in initView by the request carried in the intent.
     */
    LogisticsReq logisticsReq = new LogisticsReq();
    private LogisticsAdapter mLogisticsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initView() {
        mTvTitle.setText("物流信息");

        mPresenter = new LogisticsPresent();
        mPresenter.attachView(this);

        logisticsReq = IntentUtil.getParcelableExtra(this);
        // The request is sent once per initView, and nothing on this screen asks for it again.
        mPresenter.selectDeliverInfo(logisticsReq);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both clicks go to one handler and are told apart by view id.
     */
    @OnClick({R2.id.mIvLeft, R2.id.copy_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mIvLeft) {
            finish();
        } else if (id == R.id.copy_tv) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", kuaidiNoTv.getText().toString()));
            ToastUtil.show("已复制到剪切板");
        }
    }

    /**
     * 获取物流
     *
     * @param model
     */
    @Override
    public void selectDeliverInfo(BaseNetModel<LogisticsBean> model) {
        // The size of the trace list decides between the empty message and the trace layout, so
        // getTraces must return a list.
        if (model.getData().getDetailInfo().getTraces().size() == 0) {
            emptyWlTv.setVisibility(View.VISIBLE);
            wlRl.setVisibility(View.GONE);
        } else {
            emptyWlTv.setVisibility(View.GONE);
            wlRl.setVisibility(View.VISIBLE);
        }
        kuaidiNoTv.setText(model.getData().getExpressNum());
        kuaidiGongsiTv.setText(model.getData().getExpressName());
        // The adapter gets the traces and the detail state. A new adapter and layout manager are
        // built for every response.
        mLogisticsAdapter = new LogisticsAdapter(this, model.getData().getDetailInfo().getTraces(), model.getData().getDetailInfo().getState());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(LogisticsActivity.this));
        mRecyclerView.setAdapter(mLogisticsAdapter);
    }
}
