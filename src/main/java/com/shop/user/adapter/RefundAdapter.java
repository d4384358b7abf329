/*
 * Lists refund requests in a RecyclerView, one row per entry of the supplied list.
 * onBindViewHolder fills the goods details, maps the status code to the mark text and the left
 * button, and maps the type code to a label and an icon. Row taps, the left button and the right
 * button each forward the bound position to the listener set through setOnItemClickListener. They
 * go to onItemClick, to a status-dependent channelApply or deleteOrder, and to showDetailOrder.
 * The listener has to be set before rows are tapped.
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
import com.shop.user.bean.RefundBean;

import java.util.List;
import java.util.Locale;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {

  private Context context;
  /**
   * Held by reference. The order of this list defines the row positions passed to every listener
   * call.
   */
  private List<RefundBean.RowsBean> mDatas;
  private OnItemClickListener onItemClickListener;

  public RefundAdapter(Context context, List<RefundBean.RowsBean> mDatas) {
    this.context = context;
    this.mDatas = mDatas;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_refund_list,parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.goodsTitle.setText(mDatas.get(position).getGoodName());
    ImageHelperUtil.loadRoundedImage(context,mDatas.get(position).getSkuUrl(),holder.goodsPic);
    holder.goodsAttr.setText(mDatas.get(position).getGoodAttr());
    holder.goodsNum.setText(String.format(Locale.CHINA,context.getResources().getString(R.string.good_num),mDatas.get(position).getGoodNum()));
    // Price here comes from getPrice and is formatted with the same good_price resource and
    // Locale.CHINA as the count.
    holder.goodsPrice.setText(String.format(Locale.CHINA,context.getResources().getString(R.string.good_price),mDatas.get(position).getPrice()));
    // 状态(1审核中 2审核通过 3审核不通过 4退款成功 5已取消)
    if (mDatas.get(position).getStatus() == 1) {
      holder.leftTv.setVisibility(View.VISIBLE);
      holder.leftTv.setText("取消申请");
      holder.markTv.setText("正在审核");
    } else if (mDatas.get(position).getStatus() == 2) {
      holder.leftTv.setVisibility(View.GONE);
      holder.markTv.setText("审核通过");
    } else if (mDatas.get(position).getStatus() == 3) {
      holder.markTv.setText("审核不通过");
      holder.leftTv.setVisibility(View.VISIBLE);
      holder.leftTv.setText("删除记录");
    } else if (mDatas.get(position).getStatus() == 4) {
      holder.markTv.setText("退款成功");
      holder.leftTv.setVisibility(View.VISIBLE);
      holder.leftTv.setText("删除记录");
    } else if (mDatas.get(position).getStatus() == 5) {
      holder.markTv.setText("已取消");
      holder.leftTv.setVisibility(View.VISIBLE);
      holder.leftTv.setText("删除记录");
    }
    // 退款类型(1,退款;2,退款退货;3,退货)
    switch (mDatas.get(position).getType()) {
      case 1:
        holder.refundTypeTv.setText("退款");
        holder.refundTypeIv.setBackgroundResource(R.drawable.tui_icon1);
        break;
      case 2:
        holder.refundTypeTv.setText("退款退货");
        holder.refundTypeIv.setBackgroundResource(R.drawable.tui_icon2);
        break;
      case 3:
        holder.refundTypeTv.setText("退货");
        holder.refundTypeIv.setBackgroundResource(R.drawable.tui_icon3);
        break;
    }
    // A tap on the whole row reports its position to onItemClick, whatever the status.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClickListener.onItemClick(position);
      }
    });
    // Mirrors the status branches above: status 1 maps to channelApply, and 3, 4 and 5 map to
    // deleteOrder. Status 2 has no case, since the button is hidden for it.
    holder.leftTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mDatas.get(position).getStatus() == 1) {
          onItemClickListener.channelApply(position);
        } else if (mDatas.get(position).getStatus() == 3) {
          onItemClickListener.deleteOrder(position);
        } else if (mDatas.get(position).getStatus() == 4) {
          onItemClickListener.deleteOrder(position);
        } else if (mDatas.get(position).getStatus() == 5) {
          onItemClickListener.deleteOrder(position);
        }
      }
    });
    // The right button asks for the detail view for every status.
    holder.rightTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClickListener.showDetailOrder(position);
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
    @BindView(R.id.mark_tv)
    TextView markTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.refund_type_tv)
    TextView refundTypeTv;
    @BindView(R.id.refund_type_iv)
    ImageView refundTypeIv;
    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Every callback receives only the row position captured at bind time.
   */
  public interface OnItemClickListener {
    void onItemClick(int position);
    void channelApply(int position);
    void showDetailOrder(int position);
    void deleteOrder(int position);
  }
}
