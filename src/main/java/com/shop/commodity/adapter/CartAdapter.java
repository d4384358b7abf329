/*
 * Shows the shopping cart as rows with picture, title, attributes, price, quantity field and check
 * box. It passes user actions to a listener: check toggles, quantity changes from the minus and
 * plus buttons or from typed text, and row taps. The payload overload does all the binding. A
 * payload of 0 rewrites only the quantity, so a count change redraws the row without reloading the
 * picture. The adapter only reads the list; the beans change elsewhere.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.data.CartBean;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;

import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context context;
    private List<CartBean.RowsBean> mDatas;

    public CartAdapter(Context context, List<CartBean.RowsBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full bind, which sets the picture, texts, quantity and
        // price.
        if (payloads.isEmpty()) {
            ImageHelperUtil.loadRoundedImage(context, mDatas.get(position).getGoodImg(), holder.goodsPic);
            holder.goodsTitle.setText(mDatas.get(position).getGoodName());
            holder.goodsAttr.setText(mDatas.get(position).getGoodAttrValue());
            holder.mTvNumber.setText(mDatas.get(position).getGoodNum() + "");
            // The price is put into the good_price string resource using the Chinese locale.
            holder.goodsPrice.setText(String.format(Locale.CHINA, context.getResources().getString(R.string.good_price),mDatas.get(position).getPrice()));
        } else {
            // payload 0: only the quantity changed
            if ((int) payloads.get(0) == 0) {
                holder.mTvNumber.setText(mDatas.get(position).getGoodNum() + "");
            }
        }
        // The check state and all listeners are set on every bind, full or partial, so the
        // listeners always use the latest bound position.
        if(mDatas.get(position).getIsCheck() == 1) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the box's state after the click has already toggled it.
                onItemClickListener.choseGoods(holder.checkbox.isChecked(), position);
            }
        });
        holder.mIvNumDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity of 1 cannot go lower, so a toast is shown instead of asking for 0.
                // Example: at 3 the listener gets 2; at 1 nothing is requested.
                if (mDatas.get(position).getGoodNum() - 1 == 0) {
                    ToastUtil.show("最少购买1件哦");
                } else {
                    onItemClickListener.modifyCartNum(position, mDatas.get(position).getGoodNum() - 1);
                }
            }
        });

        holder.mIvNumIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit here; any cap is up to the listener.
                onItemClickListener.modifyCartNum(position,mDatas.get(position).getGoodNum() + 1);
            }
        });

        holder.mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int goodNum;
                try {
                    // Text that does not parse, such as empty input, is ignored. Any value that
                    // parses, including 0, goes to the listener as it is.
                    goodNum = Integer.parseInt(holder.mTvNumber.getText().toString());
                } catch (NumberFormatException e) {
                    return false;
                }
                onItemClickListener.modifyCartNum(position, goodNum);
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.goods_pic)
        ImageView goodsPic;
        @BindView(R2.id.checkbox)
        CheckBox checkbox;
        @BindView(R2.id.goods_title)
        TextView goodsTitle;
        @BindView(R2.id.goods_attr)
        TextView goodsAttr;
        @BindView(R2.id.goods_price)
        TextView goodsPrice;
        @BindView(R2.id.mIvNumDecrease)
        ImageView mIvNumDecrease;
        @BindView(R2.id.mIvNumIncrease)
        ImageView mIvNumIncrease;
        @BindView(R2.id.mTvNumber)
        EditText mTvNumber;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the annotations use R2 ids.
            ButterKnife.bind(this,itemView);

        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int pos);

        void choseGoods(boolean isChose, int pos);

        void modifyCartNum(int pos,int goodNum);
    }
}
