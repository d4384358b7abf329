/*
 * Lists AlreadyEvaluationBean.RowsBean entries in a RecyclerView using item_already_evaluation
 * rows. Each row shows the goods name, the attribute text, a rounded image loaded by
 * ImageHelperUtil and the comment level as stars. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills the views from
 * mDatas at that position and sends a row tap to the OnItemClickListener as onItemClick(position).
 * The listener therefore has to be set before rows are tapped.
 */
package com.shop.user.adapter;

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
import com.shop.base.view.RatingBar;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.AlreadyEvaluationBean;

import java.util.List;

public class AlreadyEvaluationAdapter extends RecyclerView.Adapter<AlreadyEvaluationAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so rows reflect changes to the list only after the adapter is notified.
     */
    private List<AlreadyEvaluationBean.RowsBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public AlreadyEvaluationAdapter(Context context, List<AlreadyEvaluationBean.RowsBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public AlreadyEvaluationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //转载viewHolder对象的布局对象转成View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_already_evaluation, parent, false);
        //viewHolder对象中装着当前行的view
        return new AlreadyEvaluationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlreadyEvaluationAdapter.ViewHolder holder, final int position) {
        holder.goodsTitle.setText(mDatas.get(position).getGoodName());
        // The image URL is the row's sku URL, and loadRoundedImage puts the result into goodsPic
        // using the adapter's context.
        ImageHelperUtil.loadRoundedImage(context,mDatas.get(position).getSkuUrl(),holder.goodsPic);
        holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
        // A positive level makes the bar visible, shows that many stars and makes it
        // non-clickable, so it only displays the rating; otherwise the bar is hidden.
        if(mDatas.get(position).getCommentLevel() > 0){
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setStar(mDatas.get(position).getCommentLevel());
            holder.ratingBar.setClickable(false);
        } else {
            // Setting GONE here also hides a bar that a recycled holder still shows from an
            // earlier row with a positive level.
            holder.ratingBar.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so after unrebound inserts or removals a tap
        // reports the old index.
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

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R2.id.goods_pic)
        ImageView goodsPic;
        @BindView(R2.id.goods_title)
        TextView goodsTitle;
        @BindView(R2.id.goods_attr)
        TextView goodsAttr;
        @BindView(R2.id.rating_bar)
        RatingBar ratingBar;
        ViewHolder(View view) {
            super(view);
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
