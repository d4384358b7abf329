/*
 * Shows product reviews. Each row gets a round-cropped avatar, nickname, text, a display-only star
 * rating, the reviewed attributes and a horizontal strip of review pictures. The strip is a nested
 * RecyclerView that gets its own adapter, built on each bind from that review's image list. The
 * list of review beans is only read.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shop.base.view.RatingBar;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.CommodifyBean;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {

    private Context context;
    private List<CommodifyBean.CommentListBean> mDatas;
    /**
     * Holds only the adapter of the most recently bound row; each row's nested list keeps its own
     * reference to its adapter.
     */
    private EvaluationPicListAdapter mEvaluationPicListAdapter;

    public EvaluationAdapter(Context context, List<CommodifyBean.CommentListBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // CircleCrop cuts the avatar to a circle, and the load is tied to the context's lifecycle.
        Glide.with(context).load(mDatas.get(position).getUserImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.userPicIv);
        holder.userNameTv.setText(mDatas.get(position).getUserNickname());
        holder.contextTv.setText(mDatas.get(position).getContent());
        holder.ratingBar.setStar(mDatas.get(position).getCommentLevel());
        // Turned off so the stars only show the score and do not respond to taps.
        holder.ratingBar.setClickable(false);
        holder.attrTv.setText(mDatas.get(position).getGoodAttrsName());
        // With no picture list, the nested list is emptied, so a recycled row does not keep the
        // pictures of the review it showed before.
        if (mDatas.get(position).getContentImgs() != null) {
            // A new adapter and a horizontal layout manager are created on every bind rather than
            // reused, so the nested list is rebuilt each time the row is bound.
            mEvaluationPicListAdapter = new EvaluationPicListAdapter(context, mDatas.get(position).getContentImgs());
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.evaluationPicRv.setLayoutManager(manager);
            holder.evaluationPicRv.setAdapter(mEvaluationPicListAdapter);
        } else {
            holder.evaluationPicRv.setAdapter(null);
        }


    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Static, unlike the holders in the other adapters, so it holds no reference to the adapter
     * instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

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
