/*
 * Binds each icon entry to one cell, showing its name as text and its icon through
 * ImageHelperUtil's rounded loader, with a click that reports only the position. The list is kept
 * by reference, so changes to it appear only after the owner calls a notify method; getItemCount
 * reads its current size.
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
import com.shop.main.bean.HomeHeadBean;

import java.util.List;

/**
 * The home icon grid: one cell per icon of the header data, icon above name.
 */
public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {
    private Context context;
    /**
     * Held, not copied; a null list makes getItemCount throw.
     */
    private List<HomeHeadBean.IconListBean> mDatas;
    private ClassificationAdapter.OnItemClickListener onItemClickListener;

    public ClassificationAdapter(Context context, List<HomeHeadBean.IconListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public ClassificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classification, parent, false);
        return new ClassificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassificationAdapter.ViewHolder holder, final int position) {
        holder.titleTv.setText(mDatas.get(position).getName());
        // The icon is loaded on every bind because holders are recycled across positions.
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getIcon(), holder.titleIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnItemClickListener must run before the first
                // click; the position is fixed when the cell is bound.
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(ClassificationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
