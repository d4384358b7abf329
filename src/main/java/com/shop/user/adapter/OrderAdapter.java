/*
 * Shows one order per row in a RecyclerView: goods name, attributes, count and total price, either
 * a single rounded image or a horizontal strip of images, a status label, and up to three action
 * buttons (leftTv, middleTv and rightTv). onBindViewHolder fills in the data and resets rightTv to
 * its red style. It then sets each button's visibility and text from the order's status code, and
 * finally installs click listeners that test the status again and forward to OnItemClickListener.
 * The host must call setOnItemClickListener before any row can be tapped, because the handlers
 * call the listener directly.
 */
package com.shop.user.adapter;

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
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.CustomRecyclerView;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.OrderBean;

import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderBean.RowsBean> mDatas;
    /**
     * Holds only the GoodsPicAdapter made by the latest bind of a multi-image row. Each such row
     * gets its own instance on its goodsPicRv, so this field does not follow any particular row.
     */
    private GoodsPicAdapter mGoodsPicAdapter;


    /**
     * The list is kept by reference and read on every bind and click, so after changing it the
     * caller must notify the adapter.
     */
    public OrderAdapter(Context context, List<OrderBean.RowsBean> list) {
        this.context = context;
        this.mDatas = list;
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while
        // item_order still gets its layout params from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder holder, final int position) {
        holder.goodsName.setText(mDatas.get(position).getGoodName());
        // Count and price are filled into the goods_total_num and good_price format strings using
        // Locale.CHINA, so number formatting does not follow the device locale.
        holder.goodsCount.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.goods_total_num), mDatas.get(position).getGoodsNum()));
        holder.totalPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price), mDatas.get(position).getTotalPrice()));
        holder.attrTv.setText(mDatas.get(position).getGoodAttrValue());
        // More than one image URL switches the row to the strip; exactly one URL, or none, keeps
        // the single-image layout. Example: 3 URLs hide sigalIv, the name and the attribute, and
        // goodsPicRv shows three images; 1 URL shows that image with the name and attribute.
        // getImgsUrl() must not return null.
        if (mDatas.get(position).getImgsUrl().size() > 1) {
            holder.sigalIv.setVisibility(View.GONE);
            holder.goodsPicRv.setVisibility(View.VISIBLE);
            mGoodsPicAdapter = new GoodsPicAdapter(context, mDatas.get(position).getImgsUrl());
            // The layout manager and adapter are replaced on every bind, so a reused row shows
            // only this order's images.
            holder.goodsPicRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.goodsPicRv.setAdapter(mGoodsPicAdapter);
            holder.goodsName.setVisibility(View.GONE);
            holder.attrTv.setVisibility(View.GONE);
        } else {
            // These lines restore every view the strip branch hid, because the holder may last
            // have shown a multi-image order.
            holder.goodsName.setVisibility(View.VISIBLE);
            holder.attrTv.setVisibility(View.VISIBLE);
            holder.sigalIv.setVisibility(View.VISIBLE);
            holder.goodsPicRv.setVisibility(View.GONE);
            // With exactly one URL that image is loaded; with none, the image is cleared.
            if (mDatas.get(position).getImgsUrl().size() > 0) {
                ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getImgsUrl().get(0), holder.sigalIv);
            } else {
                // Clearing also cancels any load still pending for an earlier order in this reused
                // view, so that image cannot land here later.
                Glide.with(context).clear(holder.sigalIv);
            }
        }
        // A reused row may come from a completed or cancelled order, which greyed the right button.
        holder.rightTv.setBackgroundResource(R.drawable.user_order_btn_red);
        holder.rightTv.setTextColor(context.getResources().getColor(R.color.general_red));
        //  1待付款、3退款中、5待发货、7待收货、9已完成、11已退款、13已取消
        if (mDatas.get(position).getStatus() == 1) {
            // Status 1 hides leftTv and shows the middle and right buttons. Every listed status
            // sets the visibility of all three buttons. An unlisted status changes neither the
            // buttons nor orderStatusTv, so they keep whatever the previous bind set.
            holder.orderStatusTv.setText("待付款");
            holder.leftTv.setVisibility(View.GONE);
            holder.middleTv.setVisibility(View.VISIBLE);
            holder.middleTv.setText("取消订单");
            holder.rightTv.setVisibility(View.VISIBLE);
            holder.rightTv.setText("      付款      ");

        } else if (mDatas.get(position).getStatus() == 3) {
            holder.orderStatusTv.setText(" 退款中 ");
            holder.leftTv.setVisibility(View.GONE);
            holder.middleTv.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.GONE);

        } else if (mDatas.get(position).getStatus() == 5) {
            holder.orderStatusTv.setText("待发货");
            holder.leftTv.setVisibility(View.GONE);
            holder.middleTv.setVisibility(View.VISIBLE);
            // With status 5, isCanRefund chooses between two layouts: a refund middle button plus
            // a reminder right button, or a 退款中 middle label with no right button.
            if (mDatas.get(position).isCanRefund()) {
                holder.middleTv.setText("   退款   ");
                holder.rightTv.setVisibility(View.VISIBLE);
                holder.rightTv.setText("提醒发货");
            } else {
                holder.middleTv.setText("退款中");
                holder.rightTv.setVisibility(View.GONE);
            }

        } else if (mDatas.get(position).getStatus() == 7) {
            holder.orderStatusTv.setText("待收货");
            holder.leftTv.setVisibility(View.VISIBLE);
            holder.leftTv.setText("查看物流");
            holder.rightTv.setVisibility(View.VISIBLE);
            holder.rightTv.setText("确认收货");
            // With status 7 the middle button stays visible either way; isCanRefund only changes
            // its text.
            if (mDatas.get(position).isCanRefund()) {
                holder.middleTv.setVisibility(View.VISIBLE);
                holder.middleTv.setText("申请售后");
            } else {
                holder.middleTv.setText("退款中");
                holder.middleTv.setVisibility(View.VISIBLE);
            }
        } else if (mDatas.get(position).getStatus() == 9) {
            holder.orderStatusTv.setText("已完成");
            holder.leftTv.setVisibility(View.VISIBLE);
            holder.leftTv.setText("查看物流");
            if (mDatas.get(position).isCanComment()) {
                holder.middleTv.setVisibility(View.VISIBLE);
                holder.middleTv.setText("评论晒单");
            } else {
                holder.middleTv.setVisibility(View.GONE);
            }
            holder.rightTv.setVisibility(View.GONE);
            // rightTv is hidden here yet still restyled grey, so the reset above is what turns it
            // red again when this holder is reused for a status 1, 5 or 7 order.
            holder.rightTv.setBackgroundResource(R.drawable.gray_shape_corner);
            holder.rightTv.setTextColor(context.getResources().getColor(R.color.text_color_333));
        } else if (mDatas.get(position).getStatus() == 11) {
            holder.orderStatusTv.setText(" 已退款 ");
            holder.leftTv.setVisibility(View.GONE);
            holder.middleTv.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.GONE);
        } else if (mDatas.get(position).getStatus() == 13) {
            holder.orderStatusTv.setText("已取消");
            holder.leftTv.setVisibility(View.GONE);
            holder.middleTv.setVisibility(View.GONE);
            holder.rightTv.setVisibility(View.GONE);
            holder.rightTv.setBackgroundResource(R.drawable.gray_shape_corner);
            holder.rightTv.setTextColor(context.getResources().getColor(R.color.text_color_333));

        }

        holder.leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only statuses 7 and 9 show leftTv, and only those statuses pass its click on to
                // logistics.
                if (mDatas.get(position).getStatus() == 7 || mDatas.get(position).getStatus() == 9) {
                    onItemClickListener.logistics(position);
                }
            }
        });

        // Middle button: 1 cancels, 5 goes to afterSale only while a refund is allowed, 7 calls
        // applySale, 9 calls publishEvaluation. Other statuses do nothing.
        holder.middleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).getStatus() == 1) {
                    onItemClickListener.cancelOrder(position);
                } else if (mDatas.get(position).getStatus() == 5) {
                    if (mDatas.get(position).isCanRefund()) {
                        onItemClickListener.afterSale(position);
                    }
                } else if (mDatas.get(position).getStatus() == 7) {
                    onItemClickListener.applySale(position);
                } else if (mDatas.get(position).getStatus() == 9) {
                    onItemClickListener.publishEvaluation(position);
                }
            }
        });

        holder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 calls pay and status 7 calls confirmReceived. Status 5 with a refund
                // allowed only shows a toast and calls no listener method.
                if (mDatas.get(position).getStatus() == 1) {
                    onItemClickListener.pay(position);
                } else if (mDatas.get(position).getStatus() == 5) {
                    if (mDatas.get(position).isCanRefund()) {
                        ToastUtil.show("提醒发货成功！");
                    }
                } else if (mDatas.get(position).getStatus() == 7) {
                    onItemClickListener.confirmReceived(position);
                } else if (mDatas.get(position).getStatus() == 9) {

                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps elsewhere on the row report onItemClick for every status.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private OrderAdapter.OnItemClickListener onItemClickListener;

    /**
     * One callback per row action. Each receives the position the row had when it was bound, as
     * captured by the click listeners.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void pay(int position);

        void cancelOrder(int position);

        void logistics(int position);

        void afterSale(int position);

        void publishEvaluation(int position);

        void confirmReceived(int position);

        void applySale(int position);
    }

    public void setOnItemClickListener(OrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.goods_pic_rv)
        CustomRecyclerView goodsPicRv;
        @BindView(R2.id.goods_name)
        TextView goodsName;
        @BindView(R2.id.total_price)
        TextView totalPrice;
        @BindView(R2.id.goods_count)
        TextView goodsCount;
        @BindView(R2.id.left_tv)
        TextView leftTv;
        @BindView(R2.id.middle_tv)
        TextView middleTv;
        @BindView(R2.id.right_tv)
        TextView rightTv;
        @BindView(R2.id.order_status_tv)
        TextView orderStatusTv;
        @BindView(R2.id.attr_tv)
        TextView attrTv;
        @BindView(R2.id.sigal_iv)
        ImageView sigalIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
