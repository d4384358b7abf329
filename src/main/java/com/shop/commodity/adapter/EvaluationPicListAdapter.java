/*
 * Shows a review's picture URLs as rounded thumbnails. Tapping one starts ShowImageListActivity
 * with the whole list under "paths" and the tapped position under "index", so the viewer opens at
 * that picture.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.util.ImageHelperUtil;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.commodity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one review; a tap opens them in the image gallery at that picture.
 */
public class EvaluationPicListAdapter extends RecyclerView.Adapter<EvaluationPicListAdapter.ViewHolder> {

    private Context context;
    private List<String> mDatas;

    public EvaluationPicListAdapter(Context context, List<String> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ImageHelperUtil.loadRoundedImage(context, mDatas.get(position), holder.evaluationPicIv);
        // The listener sits on the image view, not on the whole row, so only taps on the picture
        // open the viewer.
        holder.evaluationPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImageListActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the list is copied into one,
                // holding the paths as they are at tap time.
                intent.putStringArrayListExtra("paths", new ArrayList<>(mDatas));
                // With three pictures, a tap on the second sends index 1, so the gallery opens on
                // that picture.
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView evaluationPicIv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            evaluationPicIv = itemView.findViewById(R.id.evaluation_pic_iv);
        }
    }
}
