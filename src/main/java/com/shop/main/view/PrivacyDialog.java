/*
 * Shows a consent dialog built from the dialog_protocol layout, whose body text R.string.yszcts
 * carries two clickable ranges: one opens ServiceAgreementActivity and the other opens
 * PrivacyPolicyActivity. The constructors only keep the confirm listener and, in two of them, the
 * cancel listener. onCreate attaches these listeners to the dialog_confirm and dialog_unuse views
 * when the dialog is first shown, then builds the styled link text. setCanotBackPress can be
 * called on the dialog to stop the back key from closing it.
 */
package com.shop.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.shop.main.R;
import com.shop.main.ui.privacy.PrivacyPolicyActivity;
import com.shop.main.ui.privacy.ServiceAgreementActivity;

/**
 * 自定义Dialog
 */
public class PrivacyDialog extends Dialog {
    /**
     * Attached to the dialog_confirm view in onCreate and read nowhere else, so it has to come in
     * through a constructor before the dialog is shown.
     */
    private View.OnClickListener confirmClickListener;
    /**
     * Attached to the dialog_unuse view in onCreate, so what the cancel view does depends on which
     * constructor built the dialog.
     */
    private View.OnClickListener outClickListener;
    private static final int SHOW_ONE = 1; //显示一个按钮

    private int show = 2;//显示两个按钮

    /**
     * 构造方法
     *
     * @param context              context
     * @param title                标题的内容
     * @param content              内容
     * @param confirmClickListener 确定按钮的点击监听器
     * @param outClickListener     取消按钮的点击监听器
     * @param confirm              确定按钮的内容
     * @param cancel               取消按钮的内容
     */
    public PrivacyDialog(Context context, String title, String content,
                         View.OnClickListener confirmClickListener,
                         View.OnClickListener outClickListener,
                         String confirm, String cancel) {
        // The text arguments are not stored. The dialog's text comes from the dialog_protocol
        // layout and R.string.yszcts. Only the two listeners are kept here.
        super(context, R.style.Dialog);
        this.confirmClickListener = confirmClickListener;
        this.outClickListener = outClickListener;
    }

    public PrivacyDialog(Context context, String title, String content, View.OnClickListener confirmClickListener, String confirm, String cancel) {
        super(context, R.style.Dialog);
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * This and the first constructor keep the cancel listener; the others leave it null.
     */
    public PrivacyDialog(Context context, String title, String content, String confirm, View.OnClickListener confirmClickListener, View.OnClickListener outClickListener) {
        super(context, R.style.Dialog);
        this.confirmClickListener = confirmClickListener;
        this.outClickListener = outClickListener;
        this.show = SHOW_ONE;
    }

    public PrivacyDialog(Context context, String title, String content, String confirm, View.OnClickListener confirmClickListener, String cancel) {
        super(context, R.style.Dialog);
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold dialog_content, dialog_confirm and dialog_unuse as TextViews;
        // findViewById returns null for an id it cannot find, and the setOnClickListener calls
        // below would then throw.
        setContentView(R.layout.dialog_protocol);
        TextView content = findViewById(R.id.dialog_content);
        TextView confirm = findViewById(R.id.dialog_confirm);
        TextView outBtn = findViewById(R.id.dialog_unuse);
        confirm.setOnClickListener(confirmClickListener);
        outBtn.setOnClickListener(outClickListener);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // getText rather than getString keeps any styling stored in the string resource; the
        // builder starts empty, so the span offsets below count from the first character of this
        // text.
        style.append(getContext().getText(R.string.yszcts));

        // getContext inside each span resolves to the Dialog's own method, because ClickableSpan
        // has none, so each activity is started from the dialog's context.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(getContext(), ServiceAgreementActivity.class);
                getContext().startActivity(it);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(getContext(), PrivacyPolicyActivity.class);
                getContext().startActivity(it);
            }
        };

        // The ranges are fixed character offsets into the yszcts text with an exclusive end:
        // characters 68 to 73 open the agreement, 75 to 80 open the privacy policy, and character
        // 74 belongs to neither. If the string becomes shorter than 81 characters, setSpan throws
        // IndexOutOfBoundsException; if its wording shifts, the links land on other words.
        style.setSpan(agreementSpan, 68, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacySpan, 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(style);

        // Colours exactly the two clickable ranges so the link words stand out, which means these
        // offsets must change together with the ones above.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        style.setSpan(foregroundColorSpan, 68, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span object marks one range only: the second range gets its own.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 75, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and neither link would open its page.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // This last setText gives the TextView the builder holding all four spans after the
        // movement method is in place, so the colour spans added after the first setText are part
        // of the shown text.
        content.setText(style);
    }

    /**
     * Replaces any OnKeyListener set earlier on this dialog; it can be called before or after
     * show.
     */
    public void setCanotBackPress() {
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true for the back key's up event consumes it before the dialog's own
                // handling, so back does not close the dialog; every other key, and the back key's
                // down event, return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
    }

    public void upCodeZHUCE(){

    }
}
