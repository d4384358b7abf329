/*
 * Shows the values of one specification group as chips and keeps selection and availability flags
 * on the shared beans. Binding paints each value from its isCheck flag (1 means selected) and its
 * isEnable flag (1 means greyed out and not clickable). A tap only forwards the value index to the
 * listener. GoodsSpecsPopAdapter then calls setSelected and after it updateIsEnable.
 * updateIsEnable uses joinChosenValues to gather the chosen values of all groups, then tests
 * values across the groups against the SKU strings in mAttrDatas. Because the flags live on the
 * beans, adapters over the same lists show the changes after their own refresh.
 */
package com.shop.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.bean.CommodifyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GoodsSpecsPopAttrAdapter extends RecyclerView.Adapter<GoodsSpecsPopAttrAdapter.ViewHolder> {
    private Context context;
    /**
     * The values of this group only. Their isCheck and isEnable flags are the state the rows
     * display.
     */
    private List<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> mDatas;
    private List<CommodifyBean.AttrDataBean> mAttrDatas;
    /**
     * All groups, including this one. updateIsEnable rewrites enable flags across every group in
     * it.
     */
    private List<CommodifyBean.GoodSubjectBean.AttrListBean> mAttrListBean;
    private OnItemClickListener onItemClickListener;
    /**
     * The comma-joined chosen values, rebuilt from empty on each joinChosenValues call. It is
     * later split on commas, so a value containing a comma would be split into two parts.
     */
    private String choose;
    /**
     * Holds the indexes of the groups that have a selected value. It is filled only by
     * joinChosenValues, so it is null until updateIsEnable has run once.
     */
    List<Integer> chooseList;

    public GoodsSpecsPopAttrAdapter(Context context, List<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> mDatas, List<CommodifyBean.GoodSubjectBean.AttrListBean> mAttrListBean, List<CommodifyBean.AttrDataBean> mAttrDatas) {
        this.context = context;
        this.mDatas = mDatas;
        this.mAttrDatas = mAttrDatas;
        this.mAttrListBean = mAttrListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_specific_attr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvAttr.setText(mDatas.get(position).getAttrValue());
        // A value with no SKU image hides the image view, so a recycled row does not keep showing
        // an earlier picture.
        if (mDatas.get(position).getSkuUrl() != null) {
            holder.mAttrIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(mDatas.get(position).getSkuUrl()).into(holder.mAttrIv);
        } else {
            holder.mAttrIv.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = holder.attrLl.getLayoutParams();
        // The params are cast only when they are flexbox params, which happens under a
        // FlexboxLayoutManager. A grow of 1 stretches the chips to fill each wrapped line.
        if (params instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) params;
            lp.setFlexGrow(1f);
        }
        if(mDatas.get(position).getIsCheck() == 1){
            //点击
            holder.attrLl.setBackgroundResource(R.drawable.specific_attr_selected);
            holder.mTvAttr.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holder.attrLl.setBackgroundResource(R.drawable.specific_attr_unselected);
            holder.mTvAttr.setTextColor(context.getResources().getColor(R.color.black));
        }

        // The meaning is inverted: isEnable 1 marks the value as unavailable, so the row is
        // disabled and faded to 30% opacity. A disabled view receives no clicks.
        if(mDatas.get(position).getIsEnable() == 1){
            holder.itemView.setEnabled(false);
            holder.itemView.setAlpha(0.3f);
        }else {
            holder.itemView.setEnabled(true);
            holder.itemView.setAlpha(1f);
        }
        // The click passes the position captured at bind time. setOnItemClickListener must be
        // called before any row can be clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.attr_iv)
        ImageView mAttrIv;
        @BindView(R2.id.attr_tv)
        TextView mTvAttr;
        @BindView(R2.id.attr_ll)
        LinearLayout attrLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    /**
     * Keeps a single choice within the group. Tapping the selected value clears it and leaves the
     * group with no choice. Tapping another value clears all and checks it. Example: with values A
     * and B and A checked, tapping A leaves none checked, and tapping B leaves only B checked.
     */
    public void setSelected(int position) {
        CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean item = mDatas.get(position);
        if (item.getIsCheck() == 1) {
            item.setIsCheck(0);
            notifyDataSetChanged();
        } else {
            //单选，循环让data里面都是未选中
            for (CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean value : mDatas) {
                value.setIsCheck(0);
            }
            //让自己选中
            item.setIsCheck(1);
            notifyDataSetChanged();
        }
    }


    /**
     * Recomputes isEnable for every value in every group against the SKU list. position is the
     * group index and index is the index of the tapped value. A value stays enabled when at least
     * one SKU's attribute values include every part of the joined choice.
     */
    public void updateIsEnable(int position, int index) {
        // Without the group list there is nothing to compare, so every flag stays as it is.
        if (mAttrListBean == null) {
            return;
        }
        // Example: with "Red" checked in group 0 and "XL" in group 1, this returns "Red,XL" and
        // sets chooseList to [0, 1].
        String chosenValues = joinChosenValues();
        int groupIndex = 0;
        Log.d("ZXC", "初始选中项：" + chosenValues);
        for (CommodifyBean.GoodSubjectBean.AttrListBean itemData : mAttrListBean) {
            Iterator<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> itemDatas = itemData.getToList().iterator();
            // groupIndex is the index of the group being checked. It is compared with the group
            // indexes recorded by joinChosenValues.
            boolean isChooseItem = isContains(chooseList, groupIndex); //是否为已选中项
            if (isChooseItem) {
                //已选中项
                if (chooseList.size() > 1) {
                    //选中项大于1项
                    if (position != groupIndex) {
                        //比对范围
                        while (itemDatas.hasNext()) {
                            CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean itemDataNext = itemDatas.next();
                            //范围拼接: the current choices with this group's choice swapped for this value
                            String[] chosen = chosenValues.split(",");
                            // chooseList.indexOf(groupIndex) finds this group's slot in the joined
                            // string, because joinChosenValues appends values and group indexes in
                            // the same order and setSelected keeps at most one checked value per
                            // group. Example: chosen "Red,XL" with chooseList [0, 1], and value
                            // "L" in group 1, gives "Red,L".
                            chosen[chooseList.indexOf(groupIndex)] = itemDataNext.getAttrValue();
                            String candidate = TextUtils.join(",", chosen);
                            Log.d("ZXC", "单项拼接  " + candidate);
                            boolean enabled = false;
                            // The first SKU that matches ends the search. Example: with candidate
                            // "Red,L", a SKU "Red,L,Cotton" matches, but "Red,XL" fails on "L" and
                            // leaves the inner loop at once.
                            for (CommodifyBean.AttrDataBean item : mAttrDatas) {
                                boolean containsAll = false;
                                List<String> candidateValues = Arrays.asList(candidate.split(","));
                                Iterator<String> stringIterator = candidateValues.iterator();
                                while (stringIterator.hasNext()) {
                                    String candidateValue = stringIterator.next();
                                    // The comparison is exact string equality on the comma-split
                                    // parts, so getAttrsValue must not be null, and a space after
                                    // a comma makes the parts differ.
                                    if (Arrays.asList(item.getAttrsValue().split(",")).contains(candidateValue)) {
                                        containsAll = true;
                                    } else {
                                        containsAll = false;
                                        break;
                                    }
                                }
                                Log.d("ZXC", "单项chooseNow  " + candidate + "  单项范围 " + item.getAttrsValue() + " iscontains " + containsAll);
                                if (containsAll) {
                                    enabled = true;
                                    break;
                                }
                            }
                            Log.d("ZXC", "单项isEnable: chooseNow  " + candidate + "  单项是否可点击  " + enabled);
                            if (enabled) {
                                itemDataNext.setIsEnable(0);
                            } else {
                                itemDataNext.setIsEnable(1);
                            }
                        }
                    }
                } else if (chooseList.size() == 1) {
                    //只有一项选中，该属性全部改为可点击
                    while (itemDatas.hasNext()) {
                        // When only one group is chosen, every value of that group is marked
                        // clickable, so the user can switch to any of them.
                        itemDatas.next().setIsEnable(0);
                    }
                }
            } else {
                while (itemDatas.hasNext()) {
                    CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean itemDataNext = itemDatas.next();
                    // A group with no choice tests each of its values against all current choices,
                    // e.g. "Red,XL" + "Cotton" gives "Red,XL,Cotton"; with no choice, just "Cotton".
                    String candidate = chosenValues.isEmpty() ? itemDataNext.getAttrValue() : chosenValues + "," + itemDataNext.getAttrValue();
                    Log.d("ZXC", "choosesss拼接  " + candidate);
                    boolean enabled = false; //默认该项不可点击
                    for (CommodifyBean.AttrDataBean item : mAttrDatas) {
                        boolean containsAll = false;
                        List<String> candidateValues = Arrays.asList(candidate.split(","));
                        Iterator<String> stringIterator = candidateValues.iterator();
                        while (stringIterator.hasNext()) {
                            String candidateValue = stringIterator.next();
                            if (Arrays.asList(item.getAttrsValue().split(",")).contains(candidateValue)) {
                                containsAll = true;
                            } else {
                                //范围中不存在 该项不可点击
                                containsAll = false;
                                break;
                            }
                        }
                        Log.d("ZXC", "choosesss  " + candidate + "  范围 " + item.getAttrsValue() + " iscontains " + containsAll);
                        if (containsAll) {
                            //范围中存在 该项可点击
                            enabled = true;
                            break;
                        }
                    }
                    Log.d("ZXC", "isEnable: choosesss  " + candidate + "  是否可点击  " + enabled);
                    if (enabled) {
                        itemDataNext.setIsEnable(0);
                    } else {
                        itemDataNext.setIsEnable(1);
                    }
                    // The string is rebuilt after each value. Only isEnable changed, and
                    // joinChosenValues reads only isCheck, so the string and chooseList come out
                    // the same.
                    chosenValues = joinChosenValues();
                }
            }
            // Refreshes once per group. groupIndex must advance together with the outer loop.
            notifyDataSetChanged();
            groupIndex++;
        }
    }

    /**
     * Walks the groups in order and appends each checked value with a trailing comma, recording
     * its group index. The last comma is then cut. Example: "Red" checked in group 0 and "XL" in
     * group 2 give "Red,XL" and chooseList [0, 2]. With nothing checked, the result is "" and an
     * empty list.
     */
    private String joinChosenValues() {
        choose = "";
        chooseList = null;
        chooseList = new ArrayList<>();
        Iterator<CommodifyBean.GoodSubjectBean.AttrListBean> iterator = mAttrListBean.iterator();
        int groupIndex = 0;
        while (iterator.hasNext()) {
            //属性循环
            List<CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean> attrListBeans = iterator.next().getToList();
            //属性项循环
            for (CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean itemAttr : attrListBeans) {
                if (itemAttr.getIsCheck() == 1) {
                    choose = choose + itemAttr.getAttrValue() + ",";
                    chooseList.add(groupIndex); //把选中项放到集合中
                }
            }
            groupIndex++;
        }
        // Any non-empty result ends with a comma and so has a length of at least 2. An empty
        // string skips the cut and is returned as is.
        if (choose.length() > 1) {
            choose = choose.substring(0, choose.length() - 1);
        }
        return choose;
    }

    /**
     * A linear search comparing position with each unboxed Integer. The list must not be null,
     * which holds in updateIsEnable because joinChosenValues has already run.
     */
    private boolean isContains(List<Integer> list, int position) {
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (position == iterator.next()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the index of the tapped value within this group.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
