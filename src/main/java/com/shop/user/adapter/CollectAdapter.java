/*
 * Lists CollectBean.RowsBean entries in a RecyclerView using item_collect rows, each showing a
 * goods name, a formatted price and a rounded image. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its three views through ButterKnife. onBindViewHolder fills them from mDatas at
 * the row position and sends a row tap to the OnItemClickListener as onItemClick(position), so the
 * listener must be set before any tap.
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
import com.shop.user.bean.CollectBean;

import java.util.List;
import java.util.Locale;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read on every bind, so edits to the list show only after the adapter
     * is notified.
     */
    private List<CollectBean.RowsBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public CollectAdapter(Context context, List<CollectBean.RowsBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public CollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //转载viewHolder对象的布局对象转成View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
        //viewHolder对象中装着当前行的view
        return new CollectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectAdapter.ViewHolder holder, final int position) {
        holder.goodsTitle.setText(mDatas.get(position).getGoodName());
        // The price goes through the good_price format string under Locale.CHINA, so the output
        // does not change with the device locale. The specifier in that resource must fit the type
        // that getPrice returns, or String.format throws IllegalFormatConversionException.
        holder.goodsPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price), mDatas.get(position).getPrice()));
        ImageHelperUtil.loadRoundedImage(context,mDatas.get(position).getGoodImg(),holder.goodsPic);
        // The tap reports the position from this bind, which is an index into mDatas.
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
        @BindView(R2.id.goods_price)
        TextView goodsPrice;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
