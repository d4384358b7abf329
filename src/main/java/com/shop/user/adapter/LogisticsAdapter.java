/*
 * Lists logistics trace entries in a RecyclerView, one row per TracesBean, each showing the
 * accept-station text and the accept time. Row 0 is styled differently from the other rows. The
 * status string passed to the constructor decides whether row 0 also gets a background on its
 * status image. The list is read on every bind, so any change to it needs an adapter notify call.
 */
package com.shop.user.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.base.util.SpannableStringUtil;
import com.shop.user.R;
import com.shop.user.R2;
import com.shop.user.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private Context context;
    private List<LogisticsBean.DetailInfoBean.TracesBean> mDatas;
    private String status;


    /**
     * status is compared with "3" each time row 0 binds, so it must not be null.
     */
    public LogisticsAdapter(Context context, List<LogisticsBean.DetailInfoBean.TracesBean> list, String status) {
        this.context = context;
        this.mDatas = list;
        this.status = status;
    }


    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params for item_logistics.
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the first row gets special styling: darker text, and when status is "3" the
        // wl_icon1 background on its status image. A reused row loses both again.
        if (position == 0) {
            holder.msgTv.setTextColor(context.getResources().getColor(R.color.text_color_333));
            if (status.equals("3")) {
                holder.wlStatusPic.setBackgroundResource(R.drawable.wl_icon1);
            }
        } else {
            holder.msgTv.setTextColor(context.getResources().getColor(R.color.color999));
            holder.wlStatusPic.setBackground(null);
        }
        holder.msgTv.setText(SpannableStringUtil.zhuanHuanTelUrl(context, mDatas.get(position).getAcceptStation()));
        // LinkMovementMethod makes clickable spans in the converted text respond to taps; without
        // it they would still show but ignore touches.
        holder.msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.timeTv.setText(mDatas.get(position).getAcceptTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private LogisticsAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public void setOnItemClickListener(LogisticsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.wl_status_pic)
        ImageView wlStatusPic;
        @BindView(R2.id.msg_tv)
        TextView msgTv;
        @BindView(R2.id.time_tv)
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
