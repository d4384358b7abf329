/*
 * A styled dialog set up through chained setters that only store values. onCreate finds the views
 * and wires both buttons to one optional listener. show then pushes the stored title, message,
 * button texts and single mode onto the views. Values set after show appear only at the next show.
 * The buttons don't dismiss the dialog themselves, so the listener is what closes it.
 */
package com.shop.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.shop.base.R;

/**
 * A title, a message and one or two buttons (positive, and negative unless single).
 */
public class CommonDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private TextView positiveTv;
    private TextView negtiveTv;
    private View lineView;

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_common);
        // Only taps outside are ignored; the dialog stays cancelable by other means unless the
        // caller changes that.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.common_dialog_title);
        messageTv = findViewById(R.id.common_dialog_message);
        positiveTv = findViewById(R.id.common_dialog_positive);
        negtiveTv = findViewById(R.id.common_dialog_negtive);
        lineView = findViewById(R.id.common_dialog_column_line);
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // refreshView must follow super.show, because the first show runs onCreate, which assigns
        // the view fields.
        super.show();
        refreshView();
    }

    private void refreshView() {
        titleTv.setText(title);
        // A null or empty title hides the title row entirely instead of leaving a blank line.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        // Empty button texts keep the labels the layout defines.
        if (!TextUtils.isEmpty(positive)) {
            positiveTv.setText(positive);
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveTv.setText(negtive);
        }
        // In single mode the negative button and the divider between the buttons both go, leaving
        // only the positive button.
        negtiveTv.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        lineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
