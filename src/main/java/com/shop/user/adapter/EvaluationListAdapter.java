/*
 * Lists EvaluationListBean entries in a RecyclerView using item_order_list_user rows. Each row
 * shows an image, a name, attributes, a quantity and a total price, plus a 评论晒单 button for entries
 * with canComment. The ViewHolder binds its views through ButterKnife, and onBindViewHolder fills
 * them from mDatas at the row position. It also wires two taps to the OnItemClickListener: the
 * button calls publishEvaluation(position) and the row calls onItemClick(position). The listener
 * must therefore be set before either is tapped.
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
import com.shop.user.R2;
import com.shop.user.bean.EvaluationListBean;

import java.util.List;
import java.util.Locale;

public class EvaluationListAdapter extends RecyclerView.Adapter<EvaluationListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; rows pick up list changes only after the adapter is notified.
     */
    private List<EvaluationListBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public EvaluationListAdapter(Context context, List<EvaluationListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //转载viewHolder对象的布局对象转成View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_user, parent, false);
        //viewHolder对象中装着当前行的view
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.goodsTitle.setText(mDatas.get(position).getGoodName());
        ImageHelperUtil.loadRoundedImage(context,mDatas.get(position).getSkuUrl(),holder.goodsPic);
        holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
        // Quantity and total price go through the good_num and good_price format strings under
        // Locale.CHINA, so digits do not change with the device locale; each specifier must fit
        // the type its getter returns, or String.format throws.
        holder.goodsNum.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_num), mDatas.get(position).getGoodsNum()));
        holder.goodsPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price), mDatas.get(position).getTotalPrice()));
        // canComment makes the "评论晒单" button visible, otherwise it is hidden. Its text and
        // listener are set on every row.
        if (mDatas.get(position).isCanComment()){
            holder.dosTv.setVisibility(View.VISIBLE);
        } else {
            holder.dosTv.setVisibility(View.GONE);
        }
        holder.dosTv.setText("评论晒单");
        // A view set to GONE receives no taps, so publishEvaluation only comes from rows whose
        // entry has canComment, with the position captured at this bind.
        holder.dosTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.publishEvaluation(position);
            }
        });
        // Taps on the visible button are taken by the button and do not also reach this row
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R2.id.goods_pic)
        ImageView goodsPic;
        @BindView(R2.id.goods_title)
        TextView goodsTitle;
        @BindView(R2.id.goods_attr)
        TextView goodsAttr;
        @BindView(R2.id.goods_price)
        TextView goodsPrice;
        @BindView(R2.id.goods_num)
        TextView goodsNum;
        @BindView(R2.id.dos_tv)
        TextView dosTv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the position captured at bind time, an index into the list passed to
     * the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void publishEvaluation(int position);
    }
}
