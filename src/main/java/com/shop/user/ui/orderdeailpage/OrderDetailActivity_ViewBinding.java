/*
 * Binds OrderDetailActivity's annotated views and its click handler. The constructor finds each
 * required view by id under a root view, casts it to the field's type and stores it on the
 * activity. It also gives the five clickable ids a debouncing listener that forwards the tapped
 * view to onViewClicked. unbind undoes this: it clears the activity fields, then detaches and
 * drops the listeners, and it can run only once.
 */
package com.shop.user.ui.orderdeailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.user.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; copy_tv has no
   * activity field, so this is its only reference.
   */
  private View mIvLeftView;

  private View leftTvView;

  private View rightTvView;

  private View middleTvView;

  private View copyTvView;

  /**
   * With no root given, the window's decor view is searched, so every bound id must exist
   * somewhere in the activity's content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method so a
    // layout mismatch points back to OrderDetailActivity.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a double
    // tap does not start two payments or receipt confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTitleWrapper = Utils.findRequiredViewAsType(source, R.id.mTitleWrapper, "field 'mTitleWrapper'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.order_status_iv, "field 'orderStatusIv'", ImageView.class);
    target.totalPriceStv = Utils.findRequiredViewAsType(source, R.id.total_price_stv, "field 'totalPriceStv'", SuperTextView.class);
    target.origTotalPriceStv = Utils.findRequiredViewAsType(source, R.id.orig_total_price_stv, "field 'origTotalPriceStv'", SuperTextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_tv, "field 'middleTv' and method 'onViewClicked'");
    target.middleTv = Utils.castView(view, R.id.middle_tv, "field 'middleTv'", TextView.class);
    middleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    // copy_tv is bound only for its click, since the activity reads the copied text from orderNoTv
    // instead of from this view.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with "Bindings already cleared." rather than
   * touching views that were already nulled.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTitleWrapper = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.areaTv = null;
    target.orderRv = null;
    target.orderStatusTv = null;
    target.orderStatusIv = null;
    target.totalPriceStv = null;
    target.origTotalPriceStv = null;
    target.orderNoTv = null;
    target.orderTimeTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.middleTv = null;
    target.payTypeTv = null;

    // Listeners are detached after the fields are cleared; each holds the activity through target,
    // so removing them keeps the views from retaining it.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    middleTvView.setOnClickListener(null);
    middleTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
