// Stand-in for FlycoRoundView (com.flyco.roundview): the rounded background its views draw,
// from the layout attributes rv_backgroundColor, rv_cornerRadius, rv_strokeWidth, rv_strokeColor
// (declared in src/main/res/values/stubs_attrs.xml).
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class RoundViewDelegate {
    private RoundViewDelegate() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Context c = view.getContext();
        int color = (int) read(c, attrs, "rv_backgroundColor", true);
        int strokeWidth = (int) read(c, attrs, "rv_strokeWidth", false);
        if (color == 0 && strokeWidth == 0) {
            return; // no round attributes: the layout's own background stays
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius((float) read(c, attrs, "rv_cornerRadius", false));
        if (strokeWidth > 0) {
            bg.setStroke(strokeWidth, (int) read(c, attrs, "rv_strokeColor", true));
        }
        view.setBackground(bg);
    }

    /** A colour or dimension app attribute looked up by name (the stand-ins compile without the app's R). */
    private static double read(Context c, AttributeSet attrs, String name, boolean isColor) {
        int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
        TypedArray a = c.obtainStyledAttributes(attrs, new int[]{id});
        double value = isColor ? a.getColor(0, 0) : a.getDimension(0, 0);
        a.recycle();
        return value;
    }
}
