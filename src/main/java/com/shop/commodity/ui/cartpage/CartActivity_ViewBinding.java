/*
 * Connects CartActivity's annotated fields to the views in its layout and sends clicks on six of
 * them to onViewClicked. The constructor looks up each view by id and stores it in the activity's
 * field. For clickable views it also keeps a private reference, so unbind can remove the listener.
 * unbind reverses all of this exactly once.
 */
package com.shop.commodity.ui.cartpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.commodity.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Holds the bound activity and the clickable views whose listeners it set.
 */
public class CartActivity_ViewBinding implements Unbinder {
    private CartActivity target;

    private View allCbView;
    private View mTvRightView;
    private View settleAccountsTvView;
    private View goBuyTvView;
    private View deleteTvView;
    private View mIvLeftView;

    @UiThread
    public CartActivity_ViewBinding(CartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CartActivity_ViewBinding(final CartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView variants throw when the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
        target.cartRv = Utils.findRequiredViewAsType(source, R.id.cart_rv, "field 'cartRv'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
        mTvRightView = view;
        // A DebouncingOnClickListener ignores a repeat tap that arrives before the previous click
        // finished, so one tap cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
        mIvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.all_cb, "field 'allCb' and method 'onViewClicked'");
        target.allCb = Utils.castView(view, R.id.all_cb, "field 'allCb'", CheckBox.class);
        allCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.settle_accounts_tv, "field 'settleAccountsTv' and method 'onViewClicked'");
        target.settleAccountsTv = Utils.castView(view, R.id.settle_accounts_tv, "field 'settleAccountsTv'", TextView.class);
        settleAccountsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_buy_tv, "field 'goBuyTv' and method 'onViewClicked'");
        target.goBuyTv = Utils.castView(view, R.id.go_buy_tv, "field 'goBuyTv'", TextView.class);
        goBuyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cartEmptyLl = Utils.findRequiredViewAsType(source, R.id.cart_empty_ll, "field 'cartEmptyLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvLeft = null;
        target.cartRv = null;
        target.mTvRight = null;
        target.mIvLeft = null;
        target.mTvTitle = null;
        target.mRefreshLayout = null;
        target.allCb = null;
        target.totalPriceTv = null;
        target.settleAccountsTv = null;
        target.goBuyTv = null;
        target.cartEmptyLl = null;
        target.deleteTv = null;

        mTvRightView.setOnClickListener(null);
        mTvRightView = null;
        mIvLeftView.setOnClickListener(null);
        mIvLeftView = null;
        allCbView.setOnClickListener(null);
        allCbView = null;
        settleAccountsTvView.setOnClickListener(null);
        settleAccountsTvView = null;
        goBuyTvView.setOnClickListener(null);
        goBuyTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
    }
}
