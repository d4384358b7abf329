// Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview): a plain TextView (the app's layouts set
// no rounding attributes).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike the real class, offers no getDelegate.
 */
public class RoundTextView extends TextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
