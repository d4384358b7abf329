/*
 * Connects OrderActivity's annotated fields to the views of its layout and sends taps on the back
 * button, the pay button and the two address rows to onViewClicked; unbind undoes all of it. Each
 * lookup by id under the root view fails when the id is absent or the view has another type, and
 * its message names the field. The four clickable views are also held here, so unbind can remove
 * their listeners.
 */
package com.shop.commodity.ui.orderpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.commodity.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * These references to the clickable views stay valid after unbind has nulled the activity's
   * fields, so the listeners can still be removed at the end.
   */
  private View mIvLeftView;

  private View payTvView;

  private View chooseAddressLlView;

  private View noAddressLlView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the activity's whole window from the decor view, so the content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // Each listener passes the tapped view on, because the single onViewClicked tells the four
    // targets apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_address_ll, "field 'chooseAddressLl' and method 'onViewClicked'");
    target.chooseAddressLl = Utils.castView(view, R.id.choose_address_ll, "field 'chooseAddressLl'", LinearLayout.class);
    chooseAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_address_ll, "field 'noAddressLl' and method 'onViewClicked'");
    target.noAddressLl = Utils.castView(view, R.id.no_address_ll, "field 'noAddressLl'", LinearLayout.class);
    noAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.areaTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.totalPrice = null;
    target.payTv = null;
    target.orderRv = null;
    target.totalCountTv = null;
    target.chooseAddressLl = null;
    target.noAddressLl = null;
    target.goodsPriceTv = null;

    // Removing the listeners drops their hold on the activity, which each of them reaches through
    // the captured target.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    chooseAddressLlView.setOnClickListener(null);
    chooseAddressLlView = null;
    noAddressLlView.setOnClickListener(null);
    noAddressLlView = null;
  }
}
