/*
 * Template for the app's screens: onCreate inflates the subclass's layout, binds the annotated
 * views, then hands control to initView. Show and close calls share one loading dialog per
 * activity.
 */
package com.shop.base.basepacket;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.shop.base.view.dialog.ShowAlertDialog;

/**
 * Base activity: sets the layout from getLayoutId, binds views, then calls initView. Offers one
 * shared loading dialog, like BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Dialog dialog;
    /**
     * Created together with the activity and returned as-is, so callers can toggle gestures
     * without checking for null.
     */
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before binding, because ButterKnife looks the views up in the content set here.
        setContentView(getLayoutId());
        // Binding happens before initView so that the annotated fields are already set there.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 返回页面的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * The dialog is created lazily and reused on later calls.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = ShowAlertDialog.loadingDialog(this);
        }
        dialog.show();
    }

    /**
     * Does nothing if showDialog was never called.
     */
    public void closeDialog() {
        // Repeated calls are harmless, and the same dialog is kept for the next showDialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Plain stand-in for the swipe-back library's layout: there is no swipe-back gesture here, so
     * its switch changes nothing.
     */
    public static class SwipeBackLayout {
        public void setEnableGesture(boolean enable) {
        }
    }
}
