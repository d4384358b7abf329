/*
 * Lists service entries as title and detail rows in a RecyclerView. Rows come from
 * item_service_pop_list, and ButterKnife binds their TextViews once per holder. Each bind writes
 * the name and value of the ServiceListBean at that position. The row count is the size of the
 * list given to the constructor, which the adapter keeps and reads directly.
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

public class ServicePopAdapter extends RecyclerView.Adapter<ServicePopAdapter.ViewHolder> {

    private Context context;
    private List<CommodifyBean.GoodSubjectBean.ServiceListBean> mDatas;
    private OnItemClickListener onItemClickListener;


    public ServicePopAdapter(Context context, List<CommodifyBean.GoodSubjectBean.ServiceListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while parent gives
        // it proper layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_pop_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both texts are rewritten on every bind because holders are recycled between positions.
        holder.titleTv.setText(mDatas.get(position).getServiceName());
        holder.detailTv.setText(mDatas.get(position).getServiceValue());


    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * R2 ids are used because annotation values must be constants; the binding class resolves
         * the same names through R.
         */
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.detail_tv)
        TextView detailTv;

        ViewHolder(View view) {
            super(view);
            // Binding once here means later binds only set text, with no view lookups.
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
