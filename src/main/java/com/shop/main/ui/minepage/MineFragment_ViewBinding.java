/*
 * Binds MineFragment's layout. The constructor looks up each id in the inflated source view,
 * stores typed references in the fragment's fields, and gives the clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked. It also keeps its own
 * references to the clickable views so that unbind can later remove their listeners. unbind clears
 * every field the constructor set, on both the fragment and this object, so it may run only once.
 */
package com.shop.main.ui.minepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.shop.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value marks the bindings as already released.
   */
  private MineFragment target;

  /**
   * Views that have both a fragment field and a click handler; they are kept so unbind can detach
   * their listeners.
   */
  private View settingIvClickView;
  private View mTvMyOrderClickView;
  private View orderRllClickView;
  private View mTvCollectionClickView;
  private View myAddressTvClickView;
  private View collectLlClickView;
  /**
   * Click-only views: the fragment has no field for them, so these are the only references unbind
   * can use to remove their listeners.
   */
  private View witePayClView;
  private View witeReceiptClView;
  private View witeShipClView;
  private View witeEvaluationClView;
  private View refundClView;
  private View evaluationTvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target, because the raw View is needed both for the typed field and
    // for setOnClickListener.
    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the id is
    // missing from the layout, so a removed id fails at bind time rather than later as a null
    // field.
    target.headBgView = Utils.findRequiredView(source, R.id.head_bg_view, "field 'headBgView'");
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws with the given
    // description if it doesn't match.
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable posted to the view
    // has run, so a fast double tap runs onViewClicked once; the tapped view is passed on so
    // onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference here.
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvMyOrder, "field 'mTvMyOrder' and method 'onViewClicked'");
    target.mTvMyOrder = Utils.castView(view, R.id.mTvMyOrder, "field 'mTvMyOrder'", SuperTextView.class);
    mTvMyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same find, cast, remember and listen sequence as setting_iv.
    view = Utils.findRequiredView(source, R.id.order_rll, "field 'orderRll' and method 'onViewClicked'");
    target.orderRll = Utils.castView(view, R.id.order_rll, "field 'orderRll'", RoundLinearLayout.class);
    orderRllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCollection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.mTvCollection, "field 'mTvCollection'", TextView.class);
    mTvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_tv, "field 'myAddressTv' and method 'onViewClicked'");
    target.myAddressTv = Utils.castView(view, R.id.my_address_tv, "field 'myAddressTv'", TextView.class);
    myAddressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    collectLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The counter and badge views only display values and are filled in by MineFragment.myInfo.
    target.collectNumTv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collectNumTv'", TextView.class);
    target.couponNumTv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'couponNumTv'", TextView.class);
    target.scoreNumTv = Utils.findRequiredViewAsType(source, R.id.score_num_tv, "field 'scoreNumTv'", TextView.class);
    target.historyNumTv = Utils.findRequiredViewAsType(source, R.id.history_num_tv, "field 'historyNumTv'", TextView.class);
    target.dfkCountTv = Utils.findRequiredViewAsType(source, R.id.dfk_count_tv, "field 'dfkCountTv'", TextView.class);
    target.dshCountTv = Utils.findRequiredViewAsType(source, R.id.dsh_count_tv, "field 'dshCountTv'", TextView.class);
    target.dfhCountTv = Utils.findRequiredViewAsType(source, R.id.dfh_count_tv, "field 'dfhCountTv'", TextView.class);
    target.dpjCountTv = Utils.findRequiredViewAsType(source, R.id.dpj_count_tv, "field 'dpjCountTv'", TextView.class);
    target.tkCountTv = Utils.findRequiredViewAsType(source, R.id.tk_count_tv, "field 'tkCountTv'", TextView.class);
    // From here the views are bound only for clicks; the description names just the method, so a
    // missing id reports onViewClicked in the exception.
    view = Utils.findRequiredView(source, R.id.wite_pay_cl, "method 'onViewClicked'");
    witePayClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wite_receipt_cl, "method 'onViewClicked'");
    witeReceiptClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wite_ship_cl, "method 'onViewClicked'");
    witeShipClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wite_evaluation_cl, "method 'onViewClicked'");
    witeEvaluationClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_cl, "method 'onViewClicked'");
    refundClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_tv, "method 'onViewClicked'");
    evaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still null out the fragment's views.
    MineFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its view tree after the view is destroyed; the fragment
    // must not use these fields after unbind.
    target.headBgView = null;
    target.settingIv = null;
    target.userPic = null;
    target.userName = null;
    target.mTvMyOrder = null;
    target.orderRll = null;
    target.mTvCollection = null;
    target.myAddressTv = null;
    target.collectLl = null;
    target.collectNumTv = null;
    target.couponNumTv = null;
    target.scoreNumTv = null;
    target.historyNumTv = null;
    target.dfkCountTv = null;
    target.dshCountTv = null;
    target.dfhCountTv = null;
    target.dpjCountTv = null;
    target.tkCountTv = null;

    // Each listener is removed before its reference is dropped, because every listener holds the
    // fragment as target and would keep it reachable from a surviving view.
    settingIvClickView.setOnClickListener(null);
    settingIvClickView = null;
    mTvMyOrderClickView.setOnClickListener(null);
    mTvMyOrderClickView = null;
    orderRllClickView.setOnClickListener(null);
    orderRllClickView = null;
    mTvCollectionClickView.setOnClickListener(null);
    mTvCollectionClickView = null;
    myAddressTvClickView.setOnClickListener(null);
    myAddressTvClickView = null;
    collectLlClickView.setOnClickListener(null);
    collectLlClickView = null;
    // Click-only views are released the same way; each field set in the constructor is cleared in
    // this method, so a new binding there needs a matching release here.
    witePayClView.setOnClickListener(null);
    witePayClView = null;
    witeReceiptClView.setOnClickListener(null);
    witeReceiptClView = null;
    witeShipClView.setOnClickListener(null);
    witeShipClView = null;
    witeEvaluationClView.setOnClickListener(null);
    witeEvaluationClView = null;
    refundClView.setOnClickListener(null);
    refundClView = null;
    evaluationTvView.setOnClickListener(null);
    evaluationTvView = null;
  }
}
