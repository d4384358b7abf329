// Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview): a plain LinearLayout (the app's layouts set
// no rounding attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the real class, offers no getDelegate.
 */
public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
