/*
 * A dialog that touching outside cannot dismiss, showing an image loaded with Glide from a URL and
 * an input for the code. It does no checking itself: confirm passes the trimmed text to the
 * listener, while change-code and close are only reported. The owner therefore fetches a new URL
 * and calls changeCode, or dismisses the dialog.
 */
package com.shop.login.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shop.login.R;

/**
 * 图形验证码输入框: shows the image code from userGate/validimg (the image's URL), takes the
 * typed code and reports confirm, close and change-code to the listener.
 */
public class LoginCodeDialog extends Dialog {

    ImageView codeIv;
    EditText inputCodeEt;
    TextView changeCodeTv;
    TextView confirmTv;
    TextView closeTv;

    private String imageUrl;

    public LoginCodeDialog(Context context, String imageUrl) {
        super(context, R.style.CustomDialog);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_code);
        setCanceledOnTouchOutside(false);
        codeIv = findViewById(R.id.code_iv);
        inputCodeEt = findViewById(R.id.input_code_et);
        changeCodeTv = findViewById(R.id.change_code_tv);
        confirmTv = findViewById(R.id.confirm_tv);
        closeTv = findViewById(R.id.close_tv);
        // The views are looked up only after setContentView, so changeCode works only once
        // onCreate has run; before that, inputCodeEt is still null.
        showImage();
        // These listeners call onClickBottomListener without a null check, so
        // setOnClickBottomListener must be called before the user can press a button.
        changeCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.changeCode();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so spaces around the code are dropped; an empty field sends
                // an empty string.
                onClickBottomListener.sureClick(inputCodeEt.getText().toString().trim());
            }
        });
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.closeDialog();
            }
        });
    }

    /**
     * Replaces the image with a new one and clears what was typed for the old one.
     */
    public void changeCode(String imageUrl) {
        this.imageUrl = imageUrl;
        inputCodeEt.setText("");
        showImage();
    }

    private void showImage() {
        Glide.with(getContext()).load(imageUrl).into(codeIv);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public LoginCodeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void sureClick(String code);

        void closeDialog();

        void changeCode();
    }

    private OnClickBottomListener onClickBottomListener;
}
