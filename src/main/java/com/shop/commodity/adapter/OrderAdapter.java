/*
 * Shows a list of ordered goods in a RecyclerView, one row per GoodsInfoTOBean. Rows are inflated
 * from item_order_list_user, and their views are found through ButterKnife in ViewHolder.
 * onBindViewHolder then copies the name, image, attribute, quantity and price of the item at that
 * position into them. The constructor keeps the caller's list object itself, so its size drives
 * getItemCount and the adapter must be notified when it changes.
 */
package com.shop.commodity.adapter;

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
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.OrderBean;

import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller and read on every count and bind, so it must be non-null once
     * RecyclerView asks for the count.
     */
    private List<OrderBean.GoodsInfoTOBean> mDatas;
    private OnItemClickListener onItemClickListener;


    public OrderAdapter(Context context, List<OrderBean.GoodsInfoTOBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies layout params for the root's sizes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_user, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.goodsTitle.setText(mDatas.get(position).getGoodName());
        // Holders are reused, so every field, the image included, is set again on each bind to
        // avoid showing an earlier row's data.
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getGoodImg(), holder.goodsPic);
        holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
        // good_num and good_price are format patterns taking one argument each; the specifier must
        // suit the type getGoodNum or getPrice returns, or format throws.
        holder.goodsNum.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_num), mDatas.get(position).getGoodNum()));
        holder.goodsPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price), mDatas.get(position).getPrice()));


    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * R2 ids are used because annotation values must be constants; the binding class looks up
         * the same names through R.
         */
        @BindView(R2.id.goods_pic)
        ImageView goodsPic;
        @BindView(R2.id.goods_title)
        TextView goodsTitle;
        @BindView(R2.id.goods_attr)
        TextView goodsAttr;
        @BindView(R2.id.goods_price)
        TextView goodsPrice;
        @BindView(R2.id.goods_num)
        TextView goodsNum;

        ViewHolder(View view) {
            super(view);
            // Binding once per inflated row lets every later bind use the fields directly, with no
            // view lookups.
            ButterKnife.bind(this, view);
        }
    }

    //点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
