/*
 * Lists a goods item's parameters as name and value pairs in a RecyclerView. Each row is inflated
 * from item_parameter_pop_list. Its two TextViews are found by ButterKnife when the holder is
 * made, and onBindViewHolder copies the ParamListBean at that position into them. The adapter
 * reads the caller's list directly, so the list's size is the row count.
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

import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.CommodifyBean;

import java.util.List;

public class ParameterPopAdapter extends RecyclerView.Adapter<ParameterPopAdapter.ViewHolder> {

    private Context context;
    private List<CommodifyBean.GoodSubjectBean.ParamListBean> mDatas;
    private OnItemClickListener onItemClickListener;


    public ParameterPopAdapter(Context context, List<CommodifyBean.GoodSubjectBean.ParamListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_parameter_pop_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both texts are set on every bind because holders are recycled between positions.
        holder.parameterNameTv.setText(mDatas.get(position).getParamName());
        holder.parameterValueTv.setText(mDatas.get(position).getParamValue());


    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * R2 constants are needed here because annotation values must be constants; the binding
         * class maps the same names to R ids.
         */
        @BindView(R2.id.parameter_name_tv)
        TextView parameterNameTv;
        @BindView(R2.id.parameter_value_tv)
        TextView parameterValueTv;

        ViewHolder(View view) {
            super(view);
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
