/*
 * Shows payment methods as selectable rows, each with a name, an icon and a radio button.
 * ViewHolder finds its views with findViewById. onBindViewHolder picks the icon by looking up the
 * row's bank name in the pay_name string array and taking the drawable at the same index in
 * pay_icons. It then checks the radio button from the item's check flag. Clicks on the row or on
 * the button pass the position to the listener, and the caller must change the flags and refresh
 * the list.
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

import androidx.recyclerview.widget.RecyclerView;

import com.shop.commodity.R;
import com.shop.commodity.bean.PayTypeListBean;

import java.util.List;

public class PayStatusListAdapter extends RecyclerView.Adapter<PayStatusListAdapter.ViewHolder> {
    private Context mContext;
    private List<PayTypeListBean.PayListBean> mDatas;
    private OnItemClickListener onItemClickListener;



    /**
     * The list is used as given, and the check flags on its items decide which radio button shows
     * as checked.
     */
    public PayStatusListAdapter(Context mContext, List<PayTypeListBean.PayListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.bank_name.setText(mDatas.get(position).getBankName());

        // pay_name and pay_icons are parallel arrays, with name j matching icon j; for example, if
        // the bank name equals payName[2], the icon is the resource at index 2 of pay_icons.
        String[] payName = mContext.getResources().getStringArray(R.array.pay_name);
        TypedArray payIcons = mContext.getResources().obtainTypedArray(R.array.pay_icons);

        // Clearing first keeps a reused holder from showing the previous row's icon when no name
        // matches.
        viewHolder.bank_pic_iv.setBackgroundResource(0);
        for (int j = 0; j < payName.length; j++) {
            // getBankName must not be null. The first exact match wins; with no match the row
            // shows no icon.
            if (mDatas.get(position).getBankName().equals(payName[j])) {

                // getResourceId falls back to 0 when index j holds no resource, and 0 clears the
                // background.
                viewHolder.bank_pic_iv.setBackgroundResource(payIcons.getResourceId(j,0));
                break;

            }
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this; a
        // fresh one is obtained on each bind.
        payIcons.recycle();


        // The row and the radio button both report the position at bind time. The listener must
        // be set before the first click, since it is called without a null check.
        viewHolder.card_ll.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                onItemClickListener.itemClick(position);

            }
        });


        // The radio button needs its own listener because a clickable RadioButton takes its own
        // clicks and does not pass them to card_ll.
        viewHolder.rb_question_item.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                onItemClickListener.itemClick(position);

            }
        });
        // Both branches set the state, so a reused holder never keeps the previous row's check.
        if (mDatas.get(position).isCheck()) {
            viewHolder.rb_question_item.setChecked(true);

        } else {
            viewHolder.rb_question_item.setChecked(false);

        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

       public  TextView bank_name,bank_tip_tv;
        public RadioButton rb_question_item;
        public  LinearLayout card_ll;
        public ImageView bank_pic_iv;

        public ViewHolder(View view) {
            super(view);

            // findViewById returns null for an id missing from item_card, and that shows up later
            // as a NullPointerException in onBindViewHolder.
            bank_name = view.findViewById(R.id.bank_name);
            rb_question_item = view.findViewById(R.id.rb_question_item);
            card_ll = view.findViewById(R.id.card_ll);
            bank_pic_iv = view.findViewById(R.id.bank_pic_iv);
            bank_tip_tv = view.findViewById(R.id.bank_tip_tv);
        }
    }

    /**
     * Receives the bound position from either the row or its radio button.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
