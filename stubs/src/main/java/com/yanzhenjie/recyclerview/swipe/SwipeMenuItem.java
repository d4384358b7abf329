// Stand-in for SwipeRecyclerView 1.2's SwipeMenuItem (com.yanzhenjie.recyclerview.swipe): one
// menu button (background, text, text colour, size in pixels or a LayoutParams constant).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public class SwipeMenuItem {
    private final Context context;
    int backgroundRes;
    String text;
    int textColor = Color.BLACK;
    int width = -2;  // WRAP_CONTENT
    int height = -1; // MATCH_PARENT

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** A drawable or colour resource. */
    public SwipeMenuItem setBackground(int resId) {
        backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColorResource(int colorRes) {
        textColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
