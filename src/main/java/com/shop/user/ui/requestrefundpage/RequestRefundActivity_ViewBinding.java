/*
 * Connects the refund activity to its layout: finds each required view by id, casts it to the
 * field's type and stores it in the activity, and wires the back, reason row and confirm views to
 * onViewClicked through debouncing listeners. The three clickable views are kept so unbind can
 * detach their listeners. unbind clears every field it set and may run only once.
 */
package com.shop.user.ui.requestrefundpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.user.R;

/**
 * Description:申请退款界面
 */
public class RequestRefundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private RequestRefundActivity target;

  private View mIvLeftView;

  private View refundRlView;

  private View confirmTvView;

  /**
   * Binds against the activity window's decor view, so the whole layout is searched.
   */
  public RequestRefundActivity_ViewBinding(RequestRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestRefundActivity_ViewBinding(
      final RequestRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.goodsStatusRl = Utils.findRequiredViewAsType(source, R.id.goods_status_rl, "field 'goodsStatusRl'", RelativeLayout.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refundInstructionsEt = Utils.findRequiredViewAsType(source, R.id.refund_instructions_et, "field 'refundInstructionsEt'", EditText.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.reasopnTv = Utils.findRequiredViewAsType(source, R.id.reasopn_tv, "field 'reasopnTv'", TextView.class);
    // The reason row and confirm button only get click handlers; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.refund_rl, "method 'onViewClicked'");
    refundRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RequestRefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.goodsStatusRl = null;
    target.phoneLl = null;
    target.mRecyclerView = null;
    target.refundInstructionsEt = null;
    target.goodsPriceTv = null;
    target.reasopnTv = null;

    // Detaching the listeners stops them from calling back into a finished activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    refundRlView.setOnClickListener(null);
    refundRlView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
