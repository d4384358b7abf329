/*
 * Connects CartFragment's annotated view fields to the views of an inflated layout and routes
 * clicks on five of those views to onViewClicked. The constructor looks up each required id in the
 * source view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view, so unbind can later detach the listener. unbind clears every field and
 * listener and can run only once; a second call throws.
 */
package com.shop.main.ui.cartpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.main.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CartFragment target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View mTvRightView;
  private View allCbView;
  private View settleAccountsView;
  private View goBuyView;
  private View deleteView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
    target.cartRv = Utils.findRequiredViewAsType(source, R.id.cart_rv, "field 'cartRv'", SwipeMenuRecyclerView.class);
    // For clickable views the lookup and the cast are split, so the same view object can also be
    // given a listener.
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.all_cb, "field 'allCb' and method 'onViewClicked'");
    target.allCb = Utils.castView(view, R.id.all_cb, "field 'allCb'", CheckBox.class);
    allCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settle_accounts_tv, "field 'settleAccountsTv' and method 'onViewClicked'");
    target.settleAccountsTv = Utils.castView(view, R.id.settle_accounts_tv, "field 'settleAccountsTv'", TextView.class);
    settleAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_buy_tv, "field 'goBuyTv' and method 'onViewClicked'");
    target.goBuyTv = Utils.castView(view, R.id.go_buy_tv, "field 'goBuyTv'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cartEmptyLl = Utils.findRequiredViewAsType(source, R.id.cart_empty_ll, "field 'cartEmptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment does not keep holding views after its layout is gone.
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

    // Each listener captures target, so it is removed before the stored view reference is dropped.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    allCbView.setOnClickListener(null);
    allCbView = null;
    settleAccountsView.setOnClickListener(null);
    settleAccountsView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
