/*
 * Binds each URL in a caller's list into a rounded image cell. The adapter keeps that list itself
 * and reads it on every bind, so later changes to it show only after a notify call. Taps go to an
 * optional listener set after construction.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.ImageHelperUtil;
import com.shop.user.R;

import java.util.List;

/**
 * The pictures of a review; a tap reports the picture's index.
 */
public class EvaluationPicAdapter extends RecyclerView.Adapter<EvaluationPicAdapter.ViewHolder> {
    private Context context;
    private List<String> mDatas;
    private OnItemClickListener onItemClickListener;

    public EvaluationPicAdapter(Context context, List<String> urls) {
        this.context = context;
        this.mDatas = urls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_evaluation_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position), holder.goodsPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setOnItemClickListener has been called does nothing.
                if (onItemClickListener != null) {
                    // The reported index is the position this cell was bound at, which is the
                    // index its URL was taken from in mDatas.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is found once per holder, so each bind only has to set the picture.
            goodsPic = itemView.findViewById(R.id.goods_pic);
        }
    }
}
