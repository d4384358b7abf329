/*
 * A ViewPager whose touch interception catches IllegalArgumentException and then declines to
 * intercept.
 */
package com.shop.base.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the image viewer. Ignores the "pointerIndex out of range" that ViewPager throws
 * when a zoom gesture on a PhotoView ends.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Declining to intercept leaves the event with the child, the PhotoView being zoomed.
            return false;
        }
    }
}
