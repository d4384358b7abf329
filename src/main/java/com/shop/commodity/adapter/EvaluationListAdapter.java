/*
 * Shows product evaluations as a RecyclerView list. Each row gets the reviewer's avatar cropped to
 * a circle, the nickname, a star rating, the text, the chosen attributes, the time and a
 * four-column grid of pictures. The adapter keeps a reference to the caller's row list rather than
 * a copy, so later changes to that list need a notify call from the caller. The picture grid gets
 * a new EvaluationPicListAdapter on every bind.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shop.base.view.RatingBar;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.EvaluationBean;

import java.util.List;

public class EvaluationListAdapter extends RecyclerView.Adapter<EvaluationListAdapter.ViewHolder> {
    private Context context;
    private List<EvaluationBean.RowsBean> mDatas;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds only the adapter built for the most recently bound row. Each row's grid keeps its own
     * adapter through setAdapter.
     */
    private EvaluationPicListAdapter mEvaluationPicListAdapter;

    public EvaluationListAdapter(Context context, List<EvaluationBean.RowsBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads the avatar asynchronously and applies a circle crop before it is shown.
        Glide.with(context).load(mDatas.get(position).getUserImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userPicIv);
        holder.userNameTv.setText(mDatas.get(position).getUserNickname());
        holder.contextTv.setText(mDatas.get(position).getContent());
        holder.ratingBar.setStar(mDatas.get(position).getCommentLevel());
        // Turns off taps so the star bar only displays the comment level.
        holder.ratingBar.setClickable(false);
        holder.attrTv.setText(mDatas.get(position).getGoodAttrsName());
        holder.timeTv.setText(mDatas.get(position).getCreatedTime());

        // Rows without pictures skip the grid setup and empty the grid, which a recycled row may
        // still hold.
        if (mDatas.get(position).getContentImgs() != null) {
            mEvaluationPicListAdapter = new EvaluationPicListAdapter(context, mDatas.get(position).getContentImgs());
            // A new GridLayoutManager is set on every bind, so each picture grid lays out four
            // images per line.
            holder.evaluationPicRv.setLayoutManager(new GridLayoutManager(context, 4));
            holder.evaluationPicRv.setAdapter(mEvaluationPicListAdapter);
        } else {
            holder.evaluationPicRv.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, which therefore must not be null.
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.user_pic_iv)
        ImageView userPicIv;
        @BindView(R2.id.user_name_tv)
        TextView userNameTv;
        @BindView(R2.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R2.id.context_tv)
        TextView contextTv;
        @BindView(R2.id.attr_tv)
        TextView attrTv;
        @BindView(R2.id.evaluation_pic_rv)
        RecyclerView evaluationPicRv;
        @BindView(R2.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the row view using the matching
            // ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
