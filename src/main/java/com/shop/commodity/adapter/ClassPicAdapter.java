/*
 * Binds each option of a spec group to a row with its SKU image, loaded with rounded corners, and
 * its value name. Row taps go to one listener as the position captured when the row was bound. The
 * list is held by reference, so the caller can change the options' flags or contents and then
 * notify the adapter to refresh the rows.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.ImageHelperUtil;
import com.shop.commodity.R;
import com.shop.commodity.bean.CommodifyBean;

import java.util.List;

/**
 * Thumbnails of the first spec group's options on the detail page; a tap is reported by position.
 */
public class ClassPicAdapter extends RecyclerView.Adapter<ClassPicAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so edits the caller makes show up after a notify call.
     */
    private List<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public ClassPicAdapter(Context context, List<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The option's skuUrl supplies the thumbnail and its attrValue the caption under it.
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getSkuUrl(), holder.classPicIv);
        holder.classNameTv.setText(mDatas.get(position).getAttrValue());
        // A fresh click listener is set on every bind, replacing the one from the row's earlier
        // use, so a recycled row reports the position it now shows.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView classPicIv;
        TextView classNameTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            classPicIv = itemView.findViewById(R.id.class_pic_iv);
            classNameTv = itemView.findViewById(R.id.class_name_tv);
        }
    }

    /**
     * A single listener is kept; setting another replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
