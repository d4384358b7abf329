/*
 * Shows short toasts through BaseApplication.mContext, so callers need no activity. The named
 * helpers each show one fixed string resource.
 */
package com.shop.base.util;

import android.widget.Toast;

import com.shop.base.R;
import com.shop.base.basepacket.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        // BaseApplication.mContext must already be set when any method here runs.
        Toast.makeText(BaseApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /** The server answered with no body. */
    public static void defaultNetwordBusy() {
        show(BaseApplication.mContext.getString(R.string.base_network_busy));
    }

    /** The request failed (no connection, timeout, unreadable reply). */
    public static void defaultShowConnectError() {
        show(BaseApplication.mContext.getString(R.string.base_connect_error));
    }

    /**
     * Shows the base_no_more_data string.
     */
    public static void showNoMoreData() {
        show(BaseApplication.mContext.getString(R.string.base_no_more_data));
    }
}
