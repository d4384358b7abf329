/*
 * Display-metric helpers for sizing views.
 */
package com.shop.base.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class CommonUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5
        // + 0.5 = 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
