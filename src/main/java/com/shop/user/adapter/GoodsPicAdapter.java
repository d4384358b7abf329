/*
 * Shows each URL in a caller's list as a rounded picture cell, with no tap handling. The cell
 * count follows the list's size. The list itself is kept, so changes to it appear after a notify
 * call.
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
 * The strip of item pictures on an order row with several items.
 */
public class GoodsPicAdapter extends RecyclerView.Adapter<GoodsPicAdapter.ViewHolder> {
    private Context context;
    private List<String> mDatas;

    public GoodsPicAdapter(Context context, List<String> imgsUrl) {
        this.context = context;
        this.mDatas = imgsUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_order_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each position maps straight to the URL at the same index, so an order with three item
        // pictures shows three cells.
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position), holder.goodsPic);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;

        ViewHolder(View itemView) {
            super(itemView);
            // The view is found once here and reused every time the holder is rebound.
            goodsPic = itemView.findViewById(R.id.goods_pic);
        }
    }
}
