/*
 * Lists EvaluationListBean items as order rows, each with an image, title, attribute, price, count
 * and a status button, dosTv. The text on dosTv is chosen from the item's status: 3, 5 or 7, or
 * 11. A click on dosTv forwards to afterSale only for statuses 5 and 7, and a tap elsewhere on the
 * row goes to onItemClick. Both callbacks go through the listener passed to
 * setOnItemClickListener, which must be set before the first tap.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.util.ImageHelperUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.EvaluationListBean;

import java.util.List;
import java.util.Locale;

public class OrderCancelListAdapter extends RecyclerView.Adapter<OrderCancelListAdapter.ViewHolder> {
    private Context context;
    private List<EvaluationListBean> mDatas;


    /**
     * The list is kept by reference and indexed on every bind and click, so after changing it the
     * caller must notify the adapter.
     */
    public OrderCancelListAdapter(Context context, List<EvaluationListBean> list) {
        this.context = context;
        this.mDatas = list;
    }

    @Override
    public OrderCancelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_user, parent, false);
        return new OrderCancelListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderCancelListAdapter.ViewHolder holder, final int position) {
        holder.goodsTitle.setText(mDatas.get(position).getGoodName());
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getSkuUrl(), holder.goodsPic);
        holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
        // Count and price are filled into the good_num and good_price format strings using
        // Locale.CHINA rather than the device locale.
        holder.goodsNum.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_num), mDatas.get(position).getGoodsNum()));
        holder.goodsPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price), mDatas.get(position).getTotalPrice()));

        // dosTv is made visible for every status. A status other than 3, 5, 7 or 11 leaves its
        // text as the layout or an earlier bind of this reused holder set it.
        holder.dosTv.setVisibility(View.VISIBLE);
        //待发货、待收货 status 5、7 显示退款按钮
        if (mDatas.get(position).getStatus() == 3) {
            holder.dosTv.setText("退款中");
        } else if (mDatas.get(position).getStatus() == 5 || mDatas.get(position).getStatus() == 7) {
            holder.dosTv.setText("   退款   ");
        } else if (mDatas.get(position).getStatus() == 11) {
            holder.dosTv.setText("已退款");
        }

        holder.dosTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 5 and 7 reach afterSale. Example: with status 7 the padded refund
                // label shows and a tap calls afterSale(position); with status 3 or 11 a tap calls
                // nothing.
                if (mDatas.get(position).getStatus() != 3) {
                    if (mDatas.get(position).getStatus() == 5 || mDatas.get(position).getStatus() == 7) {
                        onItemClickListener.afterSale(position);
                    } else {
                        mDatas.get(position).getStatus();
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps elsewhere on the row call onItemClick for every status; as with afterSale,
                // the listener must be set first.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private OrderCancelListAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void afterSale(int position);

    }

    public void setOnItemClickListener(OrderCancelListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
