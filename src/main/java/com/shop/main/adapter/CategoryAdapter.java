/*
 * Shows each category's name in a row and tracks selection through a flag on the data items
 * themselves, so the list passed in is shared and changed in place. setSelected rewrites every
 * flag and redraws all rows. onBindViewHolder turns the flag into the text's selected state and a
 * white or category-colored background. Clicks only report the position, leaving it to the
 * listener to call setSelected.
 */
package com.shop.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.main.R;
import com.shop.main.request.ProductCategoryResp;

import java.util.List;

/**
 * First-level categories of the category tab. The selected row is drawn highlighted.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private List<ProductCategoryResp> mDatas;
    private CategoryAdapter.OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<ProductCategoryResp> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Marks only the row at position as selected and redraws the list.
     */
    public void setSelected(int position) {
        // For example, with three rows and position 1 the flags become false, true, false; a
        // position outside the list clears every flag.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelect(i == position);
        }
        // A full redraw is used because the row of the previous selection is not tracked.
        notifyDataSetChanged();
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, final int position) {
        holder.titleTv.setText(mDatas.get(position).getName());
        boolean select = mDatas.get(position).isSelect();
        holder.titleTv.setSelected(select);
        holder.itemView.setBackgroundResource(select ? R.color.white : R.color.main_category_bg);
        // The listener must be set before any click, as it is called without a null check. The
        // position reported is the one captured at bind time.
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

    public void setOnItemClickListener(CategoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
