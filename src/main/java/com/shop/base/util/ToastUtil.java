package com.shop.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.shop.base.R;
import com.shop.base.basepacket.BaseApplication;

/**
 * Short toasts on the application context, shown on the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** The server answered with no body. */
    public static void defaultNetwordBusy() {
        show(BaseApplication.mContext.getString(R.string.base_network_busy));
    }

    /** The request failed (no connection, timeout, unreadable reply). */
    public static void defaultShowConnectError() {
        show(BaseApplication.mContext.getString(R.string.base_connect_error));
    }

    public static void showNoMoreData() {
        show(BaseApplication.mContext.getString(R.string.base_no_more_data));
    }
}
