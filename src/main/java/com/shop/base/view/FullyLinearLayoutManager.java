/*
 * A LinearLayoutManager subclass that only passes the context to the parent, which gives the
 * default vertical, non-reversed layout.
 */
package com.shop.base.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists that show all their items inside a scrolling parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
