/*
 * Shows the line items of an order in a RecyclerView, one row per entry of the supplied list.
 * onCreateViewHolder inflates a row, and the holder binds its views. onBindViewHolder fills the
 * name, image, attributes, count and price from the entry at that position, then picks a status
 * label. Taps on that label become applySale or afterSale calls on the listener set through
 * setOnItemClickListener, which receives only the row position.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.util.ImageHelperUtil;
import com.shop.user.R;
import com.shop.user.bean.OrderDetailBean;

import java.util.List;
import java.util.Locale;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

  private Context context;
  /**
   * The list is stored by reference, not copied, so the caller's changes appear once the adapter
   * is notified. getItemCount reads its size directly.
   */
  private List<OrderDetailBean.OrderInfoListBean> mDatas;
  private OnItemClickListener onItemClickListener;

  public OrderDetailAdapter(Context context, List<OrderDetailBean.OrderInfoListBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_user,parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.goodsTitle.setText(mDatas.get(position).getGoodName());
    ImageHelperUtil.loadRoundedImage(context,mDatas.get(position).getSkuUrl(),holder.goodsPic);
    holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
    // Count and price use resource format strings with Locale.CHINA, so number formatting stays
    // the same whatever the device locale.
    holder.goodsNum.setText(String.format(Locale.CHINA,context.getResources().getString(R.string.good_num),mDatas.get(position).getGoodNum()));
    holder.goodsPrice.setText(String.format(Locale.CHINA,context.getResources().getString(R.string.good_price),mDatas.get(position).getTotalPrice()));
    // Status 1 and any code other than 3, 5, 7, 9 or 11 hide dosTv. 5 and 7 share the same padded
    // text.
    holder.dosTv.setVisibility(View.GONE);
    if (mDatas.get(position).getStatus() != 1) {
      if (mDatas.get(position).getStatus() == 3) {
        holder.dosTv.setVisibility(View.VISIBLE);
        holder.dosTv.setText("退款中");
      } else if (mDatas.get(position).getStatus() == 5) {
        holder.dosTv.setVisibility(View.VISIBLE);
        holder.dosTv.setText("   退款   ");
      } else if (mDatas.get(position).getStatus() == 7) {
        holder.dosTv.setVisibility(View.VISIBLE);
        holder.dosTv.setText("   退款   ");
      } else if (mDatas.get(position).getStatus() == 9) {
        holder.dosTv.setVisibility(View.VISIBLE);
        holder.dosTv.setText("申请售后");
      } else if (mDatas.get(position).getStatus() == 11) {
        holder.dosTv.setVisibility(View.VISIBLE);
        holder.dosTv.setText("已退款");
      }
    }
    // Clicks act on statuses 5, 7 and 9 only: 5 calls afterSale, while 7 and 9 call applySale. A
    // visible label for status 3 or 11 does nothing when tapped. The position used is the one
    // captured at bind time.
    holder.dosTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDatas.get(position).getStatus() != 1 && mDatas.get(position).getStatus() != 3) {
          if (mDatas.get(position).getStatus() == 5) {
            onItemClickListener.afterSale(position);
          } else if (mDatas.get(position).getStatus() == 7) {
            onItemClickListener.applySale(position);
          } else if (mDatas.get(position).getStatus() == 9) {
            onItemClickListener.applySale(position);
          }
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goods_pic)
    ImageView goodsPic;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.goods_attr)
    TextView goodsAttr;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.dos_tv)
    TextView dosTv;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void applySale(int position);
    void afterSale(int position);
  }
}
