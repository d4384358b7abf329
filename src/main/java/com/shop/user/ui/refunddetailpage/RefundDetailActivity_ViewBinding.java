/*
 * Connects RefundDetailActivity's annotated fields to views in its layout and routes back-arrow
 * clicks to the activity, then undoes all of it on unbind. The constructor must run after the
 * layout is set. Each lookup is required and fails with an error naming the field if the id is
 * absent. unbind may run only once; a second call throws because the target is already cleared.
 */
package com.shop.user.ui.refunddetailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.user.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and then treats the null as the sign that the bindings are
   * gone.
   */
  private RefundDetailActivity target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View mIvLeftView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is fetched as a plain View first because it is needed twice: cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refund_status_tv, "field 'refundStatusTv'", TextView.class);
    target.refundPriceStv = Utils.findRequiredViewAsType(source, R.id.refund_price_stv, "field 'refundPriceStv'", SuperTextView.class);
    target.balancePriceStv = Utils.findRequiredViewAsType(source, R.id.balance_price_stv, "field 'balancePriceStv'", SuperTextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'refundReasonTv'", TextView.class);
    target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'refundPriceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.refudNoTv = Utils.findRequiredViewAsType(source, R.id.refud_no_tv, "field 'refudNoTv'", TextView.class);
    target.mTitleWrapper = Utils.findRequiredViewAsType(source, R.id.mTitleWrapper, "field 'mTitleWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.refundStatusTv = null;
    target.refundPriceStv = null;
    target.balancePriceStv = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.refundReasonTv = null;
    target.refundPriceTv = null;
    target.timeTv = null;
    target.refudNoTv = null;
    target.mTitleWrapper = null;

    // Removing the listener drops its reference to the activity, so the view no longer points back
    // to a finished page.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
