/*
 * Shows refund reasons as a single-choice RecyclerView list, each row a text plus a radio button.
 * onBindViewHolder copies each entry's check flag to its radio button and reports taps on either
 * the row or the button to the listener as the row position. The adapter itself never changes a
 * flag. A new selection shows only after the list's flags change and the rows are rebound.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.user.R;
import com.shop.user.bean.RefundReasonBean;

import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.ViewHolder> {

  private Context context;
  private List<RefundReasonBean> mDatas;
  private OnItemClickListener onItemClickListener;

  public ReturnGoodsAdapter(Context context, List<RefundReasonBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_return_goods,parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.contextTv.setText(mDatas.get(position).getItemValue());
    // Both branches are needed, because reused holders keep the checked state of their previous
    // row.
    if (mDatas.get(position).isCheack()) {
      holder.radioBtn.setChecked(true);
    } else {
      holder.radioBtn.setChecked(false);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClickListener.onItemClick(position);
      }
    });
    // The button gets its own listener because a clickable RadioButton consumes its own taps.
    // Without it, a tap on the button would not reach onItemClick.
    holder.radioBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClickListener.onItemClick(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.context_tv)
    TextView contextTv;
    @BindView(R.id.radio_btn)
    RadioButton radioBtn;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
