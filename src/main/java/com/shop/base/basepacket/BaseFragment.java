/*
 * Base fragment that inflates the subclass's layout, binds its ButterKnife fields to that view,
 * calls initView, and releases the binding in onDestroyView. It also creates a loading dialog once
 * and reuses it on each show.
 */
package com.shop.base.basepacket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.base.view.dialog.ShowAlertDialog;

public abstract class BaseFragment extends Fragment {
    private Unbinder unBinder;
    protected Dialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so subclasses can use their bound fields there.
        unBinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    /**
     * 返回页面的id
     */
    protected abstract int getLayoutId();
    /**
     * 初始化view
     * @param view
     */
    protected abstract void initView(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so subclass code must not touch them after the view is
        // destroyed.
        unBinder.unbind();
    }



    public void showDialog() {
        // The dialog is created once per fragment and reused on later calls.
        if (dialog == null) {
            dialog = ShowAlertDialog.loadingDialog(getContext());
        }
        dialog.show();
    }


    public void  closeDialog() {
        // Calling this before any showDialog does nothing because the dialog is still null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
