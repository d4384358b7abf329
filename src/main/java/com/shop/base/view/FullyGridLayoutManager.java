/*
 * A GridLayoutManager subclass that only passes its four constructor arguments to the parent. It
 * overrides nothing, so measuring and layout are the parent's own.
 */
package com.shop.base.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager for lists that show all their items inside a scrolling parent.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
