/*
 * Collects title, message, single-button mode and listener through chained setters, then applies
 * them to the views in onCreate through refreshView. Because onCreate runs when the dialog is
 * first shown, the setters take effect only if called before show(). Neither button dismisses the
 * dialog, so the listener decides that.
 */
package com.shop.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.user.R;

/**
 * Dialog with a title, an editable text prefilled with the message, and one or two buttons. The
 * positive button hands the edited text to the listener.
 */
public class CommonDialog extends Dialog {
    private TextView titleTv;
    private EditText messageEt;
    private Button negtiveBn;
    private Button positiveBn;
    private View columnLineView;

    private String title;
    private String message;
    /**
     * false means both buttons with a divider, and true keeps only the positive one.
     */
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_common);
        // Taps outside do nothing, so the user must pick a button, though the back key is not
        // blocked here.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        messageEt = findViewById(R.id.message);
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        columnLineView = findViewById(R.id.column_line);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // Passes the edited text, not the original message, for example the prefilled
                    // name as the user changed it.
                    onClickBottomListener.onPositiveClick(messageEt.getText().toString());
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // Runs last, after the views are found, since it writes into them.
        refreshView();
    }

    private void refreshView() {
        // A null or empty title hides the title row instead of showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        messageEt.setText(message);
        // Moves the cursor to the end of the prefilled text. It is skipped when message is null,
        // and the field then stays empty.
        if (message != null) {
            messageEt.setSelection(message.length());
        }
        // Single mode hides the negative button and the line between the buttons together.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * A String argument picks this overload, which only stores the title and does not call
     * Dialog's own setTitle.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * With no listener set, both buttons do nothing and the dialog stays open.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        /**
         * Receives the text as edited in the dialog.
         */
        void onPositiveClick(String nickname);

        void onNegtiveClick();
    }
}
