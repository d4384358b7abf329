/*
 * Lists refund reasons from a list the caller supplies and keeps exactly one checked when the user
 * taps a row. On confirm it hands that reason's text to the listener. The list is shared with the
 * adapter and the caller, so the check flags it sets are visible to both.
 */
package com.shop.user.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.adapter.ReturnGoodsAdapter;
import com.shop.user.bean.RefundReasonBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picks one refund reason; confirm hands the checked reason's text to the listener.
 */
public class ReturnGoodsPop extends BasePopupWindow {

    @BindView(R2.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R2.id.mTvConfirm)
    TextView mTvConfirm;
    private List<RefundReasonBean> mDatas;
    private ReturnGoodsAdapter mReturnGoodsAdapter;
    private OnClickListener onClickListener;

    public ReturnGoodsPop(Context context, List<RefundReasonBean> list) {
        super(context);
        this.mDatas = list;
        // Binds after super() so that the content view from onCreateContentView can be searched.
        ButterKnife.bind(this, getContentView());
        mReturnGoodsAdapter = new ReturnGoodsAdapter(context, mDatas);
        reasonRv.setLayoutManager(new LinearLayoutManager(context));
        reasonRv.setAdapter(mReturnGoodsAdapter);
        mReturnGoodsAdapter.setOnItemClickListener(new ReturnGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rewrites every flag, so tapping row 1 of three gives false, true, false and
                // clears any earlier pick.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setCheack(i == position);
                }
                mReturnGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must be set before confirm is tapped with a reason checked, since onViewClicked calls it
     * directly.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.user_popup_return_goods);
    }

    @OnClick(R2.id.mTvConfirm)
    public void onViewClicked() {
        // The first checked entry wins. With none checked, nothing is sent and the popup stays
        // open.
        for (RefundReasonBean bean : mDatas) {
            if (bean.isCheack()) {
                // Returns straight after the call, and the popup is not dismissed here.
                onClickListener.serviceConfirm(bean.getItemValue());
                return;
            }
        }
    }

    public interface OnClickListener {
        void serviceConfirm(String reason);
    }
}
