/*
 * Builds, but does not show, a loading dialog in the custom style that ignores outside taps. The
 * caller shows it and dismisses it.
 */
package com.shop.base.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.shop.base.R;

/**
 * The loading dialog shown while a request runs.
 */
public class ShowAlertDialog {

    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.base_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
