/*
 * Binds a list of bank cards to rows that show the name with the last four card digits, a bank
 * icon, a tip label and a radio button. Clicks on the row or on the radio button both go to the
 * listener with the row position. The checked state is read from each bean's isCheck, so the
 * caller keeps the selection in the list. showType decides how many rows appear.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.commodity.R;
import com.shop.commodity.bean.BankBean;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    private Context mContext;
    private List<BankBean> mDatas;
    /**
     * 0 shows every card; any other value caps the list at three rows.
     */
    private int showType = 0;

    public BankAdapter(Context context, List<BankBean> datas, int showType){
        this.mContext = context;
        this.mDatas = datas;
        this.showType = showType;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String cardNo = mDatas.get(position).getBankNo();

        // The tip label shows only for the one bank name compared here. Setting GONE in the other
        // branch keeps recycled rows from keeping it. getBankName must not return null.
        if (mDatas.get(position).getBankName().equals("农业银行")) {
            holder.bank_tip_tv.setVisibility(View.VISIBLE);
        } else {
            holder.bank_tip_tv.setVisibility(View.GONE);
        }
        //显示卡号后4位
        if(mDatas.get(position).getBankNo() != null){
            // Example: bank name X and number 6222000011112222 give the label X(2222). The number
            // must have at least four characters, because the substring starts at length - 4.
            holder.bank_name.setText(mDatas.get(position).getBankName() + "(" + mDatas.get(position).getBankNo().substring((cardNo.length()) - 4, cardNo.length()) + ")");
        }else {
            holder.bank_name.setText(mDatas.get(position).getBankName());
        }
        // Relies on the bank_name and bank_icons arrays being in the same order, so index i names
        // icon i. With no match, the row shows no icon.
        String[] bank_name = mContext.getResources().getStringArray(R.array.bank_name);
        TypedArray icons = mContext.getResources().obtainTypedArray(R.array.bank_icons);
        // Holders are reused, so without this reset a recycled row with no matching name would
        // keep the earlier card's icon.
        holder.bank_pic_iv.setBackgroundResource(0);
        for (int i = 0; i < bank_name.length; i++) {
            if (mDatas.get(position).getBankName().equals(bank_name[i])){
                holder.bank_pic_iv.setBackgroundResource(icons.getResourceId(i, 0));
                break;
            }
        }
        // Recycled after the lookup on every bind; icons must not be read after this line.
        icons.recycle();
        holder.card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClickListener must be set before the first click. The position used is the
                // one captured when this row was bound.
                onItemClickListener.itemClick(position);
            }
        });
        holder.rb_question_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.itemClick(position);
            }
        });

        // The radio button only mirrors the bean; a click does not change isCheck here.
        if(mDatas.get(position).isCheck()){
            holder.rb_question_item.setChecked(true);
        }else {
            holder.rb_question_item.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with five cards, showType 0 gives 5 rows and showType 1 gives 3; with two
        // cards, both give 2.
        if( showType == 0) {
            return mDatas.size();
        } else {
            if (mDatas.size() >= 3)
                return 3;
            else
                return mDatas.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView bank_name, bank_tip_tv;
        public RadioButton rb_question_item;
        public LinearLayout card_ll;
        public ImageView bank_pic_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bank_name = itemView.findViewById(R.id.bank_name);
            rb_question_item = itemView.findViewById(R.id.rb_question_item);
            card_ll = itemView.findViewById(R.id.card_ll);
            bank_pic_iv = itemView.findViewById(R.id.bank_pic_iv);
            bank_tip_tv = itemView.findViewById(R.id.bank_tip_tv);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Single listener; calling the setter again replaces the earlier one.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }

}
