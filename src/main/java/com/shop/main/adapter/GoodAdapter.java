/*
 * Shows goods rows in a RecyclerView, each with a rounded picture, a name and a price, using one
 * layout for the whole list. setType chooses that layout. getItemViewType reports it for every
 * position, and onCreateViewHolder inflates it. onBindViewHolder fills the holder's
 * ButterKnife-bound fields from the row at that position. It also wires a tap to the click
 * listener with that row's index.
 */
package com.shop.main.adapter;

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
import com.shop.main.R;
import com.shop.main.bean.GoodsBean;

import java.util.List;

/**
 * Goods as grid cells (type 0) or list rows (type 1). The list is kept as given, so callers
 * append to it and notify.
 */
public class GoodAdapter extends RecyclerView.Adapter<GoodAdapter.ViewHolder> {
    private Context context;
    private List<GoodsBean.RowsBean> mDatas;
    /**
     * The default 0 picks item_good_grid; any other value picks item_good_list.
     */
    private int type = 0;
    private GoodAdapter.OnItemClickListener onItemClickListener;

    public GoodAdapter(Context context, List<GoodsBean.RowsBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Only stores the value. Holders already built keep their old layout until RecyclerView asks
     * for view types again, for example after a notify call.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so one list never mixes grid cells and list rows.
        return type;
    }

    @Override
    public GoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, type 1 fails the == 0 test and inflates item_good_list. Passing false
        // leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_good_grid : R.layout.item_good_list, parent, false);
        return new GoodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodAdapter.ViewHolder holder, final int position) {
        holder.goodsTitleTv.setText(mDatas.get(position).getGoodName());
        // The price is shown as sent, after a yuan sign: "25.00" becomes "¥25.00".
        holder.goodsPriceTv.setText("¥" + mDatas.get(position).getPrice());
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getGoodImg(), holder.goodsPicIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_pic_iv)
        ImageView goodsPicIv;
        @BindView(R.id.goods_title_tv)
        TextView goodsTitleTv;
        @BindView(R.id.goods_price_tv)
        TextView goodsPriceTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(GoodAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
