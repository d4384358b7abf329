/*
 * Shows a payment dialog with the price, a verification-code field and a resend button, and passes
 * every user action to an OnClickBottomListener. onCreate finds the views, builds the countdown,
 * draws the price and starts the countdown at once, so resend stays disabled for the first 60
 * seconds. Each tap on resend calls reSms and restarts the same timer. Typing recolours the
 * confirm button, and confirm passes the code on only when the field is non-empty.
 */
package com.shop.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.base.R;

/**
 * 获取验证码定义框
 */
public class CodeDialog extends Dialog {

    /**
     * All views are looked up in onCreate, so they stay null until the dialog is first shown.
     */
    TextView priceTv;
    EditText inputCodeEt;
    ImageView deleteCodeIv;
    TextView codeTv;
    TextView codeTipTv;
    TextView confirmTv;
    ImageView closeDialogIv;


    /**
     * Must be set through setPrice before the dialog is shown; while it stays empty refreshView
     * leaves the price label untouched.
     */
    private String price = "";

    private Context context;

    private CountDownTimer timer;

    public CodeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.shop.commodity.R.layout.dialog_pay);
        // Taps outside do not cancel; closing goes through the close icon and the listener's
        // closeDialog.
        setCanceledOnTouchOutside(false);
        priceTv = findViewById(com.shop.commodity.R.id.price_tv);
        inputCodeEt = findViewById(com.shop.commodity.R.id.input_code_et);
        deleteCodeIv = findViewById(com.shop.commodity.R.id.delete_code_iv);
        codeTv = findViewById(com.shop.commodity.R.id.code_tv);
        codeTipTv = findViewById(com.shop.commodity.R.id.code_tip_tv);
        confirmTv = findViewById(com.shop.commodity.R.id.confirm_tv);
        closeDialogIv = findViewById(com.shop.commodity.R.id.close_dialog_iv);

        // initTimer has to run before timer.start() or the field is still null; refreshView only
        // runs here, so a later setPrice does not redraw the label.
        initTimer();
        refreshView();
        timer.start();
        click();
    }

    /**
     * Runs when the dialog is dismissed: the countdown stops with it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
    }

    private void refreshView(){
        Log.d("cuckoo","refreshView:price " + price);
        if (!TextUtils.isEmpty(price)){
            String priceText = "¥ " + price;
            Spannable spannable = new SpannableString(priceText);

            // For price "12.50" the text is "¥ 12.50": index 0, the currency sign, gets 50 px, and
            // indices 1 to 7, the space and the amount, get 90 px.
            spannable.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(90), 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            priceTv.setText(spannable);
        }
    }

    private void click(){
        inputCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear from the delete icon, so the confirm
                // background tracks whether the field is empty.
                isEnable();
            }
        });

        codeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled during the countdown, so this runs only once onFinish has
                // re-enabled it; start() then runs a fresh 60-second countdown.
                CodeDialog.this.onClickBottomListener.reSms();
                timer.start();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnable()){
                    CodeDialog.this.onClickBottomListener.sureClick(inputCodeEt.getText().toString());
                }

            }
        });

        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CodeDialog.this.onClickBottomListener.closeDialog();
            }
        });

        deleteCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputCodeEt.setText("");
            }
        });

    }

    /**
     * Returns this for chaining with setPrice; every click handler calls the listener, so it must
     * be set before the user can tap.
     */
    public CodeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void sureClick(String code);

        void reSms();

        void closeDialog();
    }

    public OnClickBottomListener onClickBottomListener;

    public String getPrice() {
        return price;
    }

    public CodeDialog setPrice(String price) {
        this.price = price;
        return this;
    }


    private void initTimer() {
        // The timer is built once and only restarted afterwards.
        if (timer == null) {
            // 60000 ms in total with a tick every 1000 ms.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (codeTv != null) {
                        codeTv.setClickable(false);
                        codeTv.setEnabled(false);
                        // Integer division truncates, so 59800 ms left shows "59s".
                        codeTv.setText((millisUntilFinished / 1000) + "s");
                        codeTv.setTextColor(context.getResources().getColor(com.example.pay.R.color.color999));
                    }
                }

                @Override
                public void onFinish() {
                    if (codeTv != null) {
                        codeTv.setText("重新获取");
                        codeTv.setClickable(true);
                        codeTv.setEnabled(true);
                        codeTv.setTextColor(context.getResources().getColor(com.example.pay.R.color.general_red));
                    }
                    cancel();
                }
            };
        }
    }

    /**
     * Returns true when the code field has at least one character and, as a side effect, sets the
     * confirm background to the active or grey drawable to match.
     */
    private boolean isEnable() {
        if (inputCodeEt.getText().toString().length() > 0) {
            confirmTv.setBackgroundResource(com.example.pay.R.drawable.bg_confirm);
            return true;
        } else {
            confirmTv.setBackgroundResource(com.example.pay.R.drawable.bg_gray_confirm);
            return false;
        }
    }
}
