/*
 * Shows a list of search strings in a RecyclerView, one row per string, inflated from item_search.
 * Taps and delete taps go to a single listener, which the caller registers through
 * setOnItemClickListener before any click arrives. A long press reveals the row's delete icon only
 * when the adapter was built with type 0.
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

import com.google.android.flexbox.FlexboxLayoutManager;
import com.shop.main.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Only 0 lets a long press show the delete icon. Any other value keeps the icon hidden.
     */
    private int type = 0;

    private Context context;
    /**
     * The adapter keeps this list itself, so item count and row text follow any later changes to
     * it.
     */
    private List<String> mDatas;
    private SearchAdapter.OnItemClickListener onItemClickListener;

    public SearchAdapter(Context context, List<String> mDatas, int type) {
        this.context = context;
        this.mDatas = mDatas;
        this.type = type;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, final int position) {
        holder.searchTv.setText(mDatas.get(position));
        ViewGroup.LayoutParams params = holder.searchTv.getLayoutParams();
        // FlexboxLayoutManager 时设置有效
        if (params instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) params).setFlexGrow(1);
        }

        // The icon is hidden again on every bind because holders are reused. Without this, an icon
        // revealed by a long press would reappear on another row that scrolls into its place.
        holder.deleteIv.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. A null listener here would throw
                // a NullPointerException on tap.
                onItemClickListener.OnItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (type == 0) {
                    holder.deleteIv.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // for the same gesture.
                return true;
            }
        });

        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not remove anything itself. The listener decides what a delete
                // means for the list.
                onItemClickListener.deleteItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 因为找控件比较耗资源，所以采用ViewHolder保存实例，重复利用
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_tv)
        TextView searchTv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;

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
        void OnItemClick(int position);

        void deleteItem(int position);
    }

    public void setOnItemClickListener(SearchAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
