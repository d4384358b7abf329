/*
 * A tab layout that keeps its one select listener for itself instead of passing it to the base
 * layout, so the base never calls it. The listener is called only from setCurrentTab, after the
 * base has switched tabs.
 */
package com.shop.base.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MyCommonTabLayout extends CommonTabLayout {

    OnTabSelectListener mListener;

    public MyCommonTabLayout(Context context) {
        super(context, null, 0);
    }
    public MyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mListener != null) {
            mListener.onTabSelect(currentTab);
        }
    }
    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Replaces any earlier listener; passing null stops the notifications.
        mListener = listener;
    }

}
