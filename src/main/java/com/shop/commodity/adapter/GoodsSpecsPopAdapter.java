/*
 * Lists the attribute groups of a product's specification pop-up, one row per group showing its
 * name above a wrapping flexbox list of the group's values. Each bind builds a
 * GoodsSpecsPopAttrAdapter over that group's values and hands it the full group list and the SKU
 * list. This lets a tap in one group recompute which values in every group still match a SKU.
 * After each tap the whole outer list is refreshed, and the outer listener receives the group
 * index and the value index.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.shop.base.view.MaxRecyclerView;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.CommodifyBean;

import java.util.List;

public class GoodsSpecsPopAdapter extends RecyclerView.Adapter<GoodsSpecsPopAdapter.ViewHolder> {
    private Context context;
    /**
     * The attribute groups. They are shared by reference with every inner adapter, which changes
     * their check and enable flags in place.
     */
    private List<CommodifyBean.GoodSubjectBean.AttrListBean> mDatas;
    /**
     * The SKU entries. Their comma-separated attribute values decide which choices stay enabled.
     */
    private List<CommodifyBean.AttrDataBean> mAttrDatas;
    private OnItemClickListener onItemClickListener;

    public GoodsSpecsPopAdapter(Context context, List<CommodifyBean.GoodSubjectBean.AttrListBean> mDatas, List<CommodifyBean.AttrDataBean> mAttrDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.mAttrDatas = mAttrDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvAttr.setText(mDatas.get(position).getAttrName());
        // A new layout manager is built on each bind, because the full refresh after every tap
        // rebinds every row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置主轴方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //子元素在交叉轴上拉伸
        layoutManager.setAlignItems(AlignItems.STRETCH);
        //以什么形式分配，一般是从左往右排布（就像文字左排列，不够另起一行）
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // 禁用嵌套滑动
        holder.itemAttrRv.setNestedScrollingEnabled(false);
        holder.itemAttrRv.setLayoutManager(layoutManager);
        // Because the inner adapter gets the same group and SKU lists, it can read and change
        // flags in all groups, not just its own.
        GoodsSpecsPopAttrAdapter attrAdapter = new GoodsSpecsPopAttrAdapter(context, mDatas.get(position).getToList(), mDatas, mAttrDatas);
        holder.itemAttrRv.setAdapter(attrAdapter);
        // The order matters. The selection is toggled first, updateIsEnable then reads the new
        // selection, and the full refresh redraws the other groups, whose enable flags may have
        // changed. The outer listener must be set before any tap.
        attrAdapter.setOnItemClickListener(new GoodsSpecsPopAttrAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                attrAdapter.setSelected(index);
                attrAdapter.updateIsEnable(position,index);
                notifyDataSetChanged();
                // Reports the group index captured at bind time together with the tapped value
                // index.
                onItemClickListener.OnItemClick(position,index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.mTvAttr)
        TextView mTvAttr;
        @BindView(R2.id.item_attr_rv)
        MaxRecyclerView itemAttrRv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position,int index);
    }
}
