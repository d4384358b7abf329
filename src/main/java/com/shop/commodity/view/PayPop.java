/*
 * Shows a list of BankBean entries in a popup with single selection. Tapping a row reports its
 * position to the registered listener, then marks only that entry as checked and redraws the list.
 * Clicks on close_pop_iv and add_new_card_ll go to the same listener as back and addNewCard.
 */
package com.shop.commodity.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.BankAdapter;
import com.shop.commodity.bean.BankBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayPop extends BasePopupWindow {
    private Context context;
    @BindView(R2.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R2.id.add_new_card_ll)
    LinearLayout addNewCardLl;
    @BindView(R2.id.close_pop_iv)
    ImageView closePopIv;

    private BankAdapter mBankAdapter;
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PayPop(Context context, List<BankBean> mDatas) {
        super(context);
        this.context = context;
        ButterKnife.bind(this, getContentView());
        mBankAdapter = new BankAdapter(context, mDatas, 0);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        mRecycleView.setAdapter(mBankAdapter);

        mBankAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The listener is told of the choice before the flags change, so if it reads
                // mDatas it still sees the previous entry checked.
                onClickListener.choose(position);
                // Clearing every flag and then setting one keeps exactly one entry checked. With
                // three entries and a tap at position 2, all three become false and then index 2
                // becomes true.
                for (BankBean bank : mDatas) {
                    bank.setCheck(false);
                }
                mDatas.get(position).setCheck(true);
                // A full refresh is used because any row, not just the tapped one, may have lost
                // its check mark.
                mBankAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay);
    }

    @OnClick({R2.id.close_pop_iv, R2.id.add_new_card_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clicks from any other id do nothing. Both branches need a listener to have been set
        // first.
        if (id == R.id.close_pop_iv) {
            onClickListener.back();
        } else if (id == R.id.add_new_card_ll) {
            onClickListener.addNewCard();
        }
    }

    public interface OnClickListener {
        void addNewCard();

        void back();

        void choose(int position);
    }
}
