/*
 * Reuses GoodAdapter's binding and tap handling for flash-sale cells, and changes only the layout
 * that gets inflated.
 */
package com.shop.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shop.main.R;
import com.shop.main.bean.GoodsBean;

import java.util.List;

/**
 * Flash-sale cells of the home page: picture, name and price, as GoodAdapter binds them.
 */
public class KillAdapter extends GoodAdapter {

    public KillAdapter(Context context, List<GoodsBean.RowsBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_kill is used for every view type. It must contain the three ids the holder binds,
        // or binding throws.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kill, parent, false));
    }
}
