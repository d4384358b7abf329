/*
 * Builds a set of local pictures. Each picked LocalMedia is loaded by Glide from its path and has
 * a delete control, and a trailing tile asks for more. setList and setSelectMax should be called
 * before the adapter is shown, because getItemCount reads both. Deleting removes the item from the
 * caller's own list. A tap on the add tile goes to the listener given at construction; a tap on a
 * picture goes to the optional item listener.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.user.R;

import java.util.List;

/**
 * The picked pictures, each with a delete control, followed by an add tile while fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private List<LocalMedia> list;
    /**
     * Defaults to 0; at 0 the add tile never appears.
     */
    private int selectMax;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // For example, 2 pictures with selectMax 9 gives 3 cells, the last one being the add tile;
        // 9 pictures gives 9 cells and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Only the position just past the last picture is the add tile, and getItemCount creates
        // it only while the list is below selectMax.
        if (position == list.size()) {
            holder.fiv.setImageResource(R.drawable.user_ic_add_image);
            // INVISIBLE hides the delete control but keeps its space in the layout.
            holder.llDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // A recycled add-tile holder arrives with its delete control hidden, so it is shown again
        // here.
        holder.llDel.setVisibility(View.VISIBLE);
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind, because earlier
                // deletions shift the cells after them.
                int index = holder.getAdapterPosition();
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index onward, so each one shows the picture now at its
                // place.
                notifyItemRangeChanged(index, list.size());
            }
        });
        Glide.with(context).load(list.get(position).getPath()).into(holder.fiv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        LinearLayout llDel;

        ViewHolder(View itemView) {
            super(itemView);
            fiv = itemView.findViewById(R.id.fiv);
            llDel = itemView.findViewById(R.id.ll_del);
        }
    }
}
