/*
 * A RecyclerView that measures with a very large AT_MOST height, so it takes the full height of
 * its items rather than the parent's limit.
 */
package com.shop.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes the full height of its items (for lists inside scrolling parents).
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size within the bits MeasureSpec leaves for it, because the top two
        // bits hold the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
