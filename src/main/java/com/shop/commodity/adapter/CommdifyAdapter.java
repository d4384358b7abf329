/*
 * Shows goods detail pictures one per row, each loaded through ImageHelperUtil at the full screen
 * width. A tap on a picture goes to the listener with its position. The list of picture beans is
 * only read, never changed.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.util.ImageHelperUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.CommodifyBean;

import java.util.List;

public class CommdifyAdapter extends RecyclerView.Adapter<CommdifyAdapter.ViewHolder> {

    private Context context;
    private List<CommodifyBean.GoodSubjectBean.DetailListBean> mDatas;

    public CommdifyAdapter(Context context, List<CommodifyBean.GoodSubjectBean.DetailListBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Read on every bind, so the width follows the current display metrics, for example after
        // rotation.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        ImageHelperUtil.loadImage(context, mDatas.get(position).getUrl(), holder.detailPic, screenWidth);
        holder.detailPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap. The position is the one captured
                // when this row was bound.
                onItemClickListener.onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Each bean becomes exactly one picture row, so an empty list shows nothing.
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodify_detail, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.detail_pic)
        ImageView detailPic;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Single listener; calling the setter again replaces the earlier one.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
