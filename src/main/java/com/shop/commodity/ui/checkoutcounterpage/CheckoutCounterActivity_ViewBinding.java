/*
 * Wires a CheckoutCounterActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on five of them to the activity's single
 * onViewClicked method. unbind reverses this by nulling those fields and detaching the listeners.
 * The constructor needs the activity's layout to be in place, because every lookup here is
 * required and fails when the id is absent. Binding and unbinding are paired: after unbind the
 * activity's view fields are null, and a second unbind throws.
 */
package com.shop.commodity.ui.checkoutcounterpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.commodity.R;

public class CheckoutCounterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CheckoutCounterActivity target;

  /**
   * Kept only so that unbind can detach the listener, because the activity has no field for this
   * view, only its click handler.
   */
  private View mIvLeftView;

  private View mTvRightView;

  private View addNewCardLlView;

  private View addCardTvView;

  private View confirmTvView;

  public CheckoutCounterActivity_ViewBinding(CheckoutCounterActivity target) {
    // Searches from the window's decor view, so every view in the activity's content layout can be
    // found from this root.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutCounterActivity_ViewBinding(final CheckoutCounterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    // A view with a click handler is fetched untyped first, so that the same View can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, and the clicked view is passed on so
    // the shared handler receives the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_new_card_ll, "field 'addNewCardLl' and method 'onViewClicked'");
    target.addNewCardLl = Utils.castView(view, R.id.add_new_card_ll, "field 'addNewCardLl'", LinearLayout.class);
    addNewCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_tv, "field 'addCardTv' and method 'onViewClicked'");
    target.addCardTv = Utils.castView(view, R.id.add_card_tv, "field 'addCardTv'", SuperTextView.class);
    addCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payTypeLl = Utils.findRequiredViewAsType(source, R.id.pay_type_ll, "field 'payTypeLl'", LinearLayout.class);
    // mIvLeft binds only a click handler, so its description names the method and no field of the
    // activity is assigned.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutCounterActivity target = this.target;
    // Guards against a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvTitle = null;
    target.mRecycleView = null;
    target.mTvRight = null;
    target.totalPriceTv = null;
    target.confirmTv = null;
    target.payRv = null;
    target.addNewCardLl = null;
    target.addCardTv = null;
    target.payTypeLl = null;

    // Each listener captured the activity, so detaching it drops that reference along with the
    // stored view.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    addNewCardLlView.setOnClickListener(null);
    addNewCardLlView = null;
    addCardTvView.setOnClickListener(null);
    addCardTvView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
