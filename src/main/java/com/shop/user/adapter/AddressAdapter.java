/*
 * Shows AddressBean entries in a RecyclerView, with one item_address row per entry. Each row shows
 * the consignee, the contact, area joined with address, the consignee's first character and a
 * default marker. The ViewHolder binds its six views through ButterKnife when it is created, and
 * onBindViewHolder fills them from mDatas at the row's position. Taps on editAddressTv and on the
 * rest of the row reach the OnItemClickListener as editAddress or chooseAddress with that
 * position, so setOnItemClickListener must be called before rows are tapped.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.data.AddressBean;
import com.shop.user.R;
import com.shop.user.R2;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is kept by reference and read on every getItemCount and bind call, so changes to it
     * appear only after the adapter is notified.
     */
    private List<AddressBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public AddressAdapter(Context context, List<AddressBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    private int index = -1;
    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //转载viewHolder对象的布局对象转成View对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        //viewHolder对象中装着当前行的view
        return new AddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.ViewHolder holder, final int position) {
        holder.nameTv.setText(mDatas.get(position).getConsignee());
        holder.numTv.setText(mDatas.get(position).getContact());
        // Area and address are joined with no separator: area "A" and address "B" show as "AB".
        holder.detailAddress.setText(mDatas.get(position).getArea() + mDatas.get(position).getAddress());
        // substring(0,1) takes the first character for firstNameTv; an empty consignee makes it
        // throw StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.firstNameTv.setText(mDatas.get(position).getConsignee().substring(0,1));
        // Only an isDefault of exactly 1 shows the marker. The GONE branch matters because a
        // recycled holder may still show the marker from an earlier row.
        if(mDatas.get(position).getIsDefault() == 1){
            holder.defaultTv.setVisibility(View.VISIBLE);
        }else {
            holder.defaultTv.setVisibility(View.GONE);
        }
        // Both listeners capture the position from this bind; if rows are inserted or removed
        // without a rebind, a tap reports the old position.
        holder.editAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.editAddress(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.chooseAddress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.name_tv)
        TextView nameTv;
        @BindView(R2.id.num_tv)
        TextView numTv;
        @BindView(R2.id.detail_address)
        TextView detailAddress;
        @BindView(R2.id.default_tv)
        TextView defaultTv;
        @BindView(R2.id.edit_address_tv)
        TextView editAddressTv;
        @BindView(R2.id.first_name_tv)
        TextView firstNameTv;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * editAddress is called for taps on editAddressTv and chooseAddress for taps on the rest of
     * the row, and each is an index into the list given to the constructor.
     */
    public interface OnItemClickListener {
        void editAddress(int position);
        void chooseAddress(int position);
    }
}
