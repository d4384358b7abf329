/*
 * Lists ProductCategoryResp items in a RecyclerView, one row per item, inflated from
 * item_secondary_classification. Each bind sets the item's name as the title and hands its icon to
 * ImageHelperUtil for loading into the row image. A tap reports the row position to one listener,
 * which the caller must register before taps arrive.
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
import com.shop.main.request.ProductCategoryResp;

import java.util.List;

public class SecondaryClassificationAdapter extends RecyclerView.Adapter<SecondaryClassificationAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter keeps this list itself, so size and contents follow later changes to it.
     */
    private List<ProductCategoryResp> mDatas;
    private SecondaryClassificationAdapter.OnItemClickListener onItemClickListener;

    public SecondaryClassificationAdapter(Context context, List<ProductCategoryResp> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public SecondaryClassificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_secondary_classification, parent, false);
        return new SecondaryClassificationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondaryClassificationAdapter.ViewHolder holder, final int position) {
        holder.titleTv.setText(mDatas.get(position).getName());

        // The icon value is passed unchanged, together with the context given at construction.
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getIcon(), holder.titleIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time. A null listener would throw here.
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 因为找控件比较耗资源，所以采用ViewHolder保存实例，重复利用
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder(View view) {
            super(view);
            //使用Butterknife
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * This is the only callback. It receives the tapped row's adapter position.
         */
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(SecondaryClassificationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
