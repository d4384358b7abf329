/*
 * A RecyclerView whose onTouchEvent always returns false. It never consumes a touch it receives,
 * so the event goes back to the views beneath it, such as the row containing it.
 */
package com.shop.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a list row that keeps no touches: taps on it reach the row.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
