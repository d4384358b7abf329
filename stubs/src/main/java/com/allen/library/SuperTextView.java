// Stand-in for SuperTextView (com.allen.library.SuperTextView): a row with a text on the left and
// one on the right, both settable in code or from the layout attributes sLeftTextString /
// sRightTextString (declared in src/main/res/values/stubs_attrs.xml).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Only a left and a right text exist in this stub; the real SuperTextView also has centre, top and
 * bottom texts, icons, a switch and a check box, and reads many more attributes.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        leftView = addText(RelativeLayout.ALIGN_PARENT_LEFT, padding);
        rightView = addText(RelativeLayout.ALIGN_PARENT_RIGHT, padding);
        leftView.setText(string(context, attrs, "sLeftTextString"));
        rightView.setText(string(context, attrs, "sRightTextString"));
    }

    private TextView addText(int alignRule, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(alignRule);
        addView(view, params);
        return view;
    }

    /** A string app attribute looked up by name (the stand-ins compile without the app's R). */
    private static CharSequence string(Context c, AttributeSet attrs, String name) {
        int id = c.getResources().getIdentifier(name, "attr", c.getPackageName());
        TypedArray a = c.obtainStyledAttributes(attrs, new int[]{id});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }
}
