/*
 * Binds PayPop's RecyclerView, close_pop_iv and add_new_card_ll from its content view and sends
 * clicks on the latter two to the popup's onViewClicked with the clicked view, which picks the
 * action by id. unbind clears the three fields and the two listeners, and it throws if called
 * again.
 */
package com.shop.commodity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class PayPop_ViewBinding implements Unbinder {
  private PayPop target;

  private View closePopIvView;

  private View addNewCardLlView;

  public PayPop_ViewBinding(final PayPop target, View source) {
    this.target = target;

    View view;
    // The RecyclerView is only looked up here; its row taps arrive through the adapter's listener,
    // not this binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_pop_iv, "field 'closePopIv' and method 'onViewClicked'");
    target.closePopIv = Utils.castView(view, R.id.close_pop_iv, "field 'closePopIv'", ImageView.class);
    closePopIvView = view;
    // Both clickable views share one handler, so the view passed in is what separates close from
    // add-new-card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_card_ll, "field 'addNewCardLl' and method 'onViewClicked'");
    target.addNewCardLl = Utils.castView(view, R.id.add_new_card_ll, "field 'addNewCardLl'", LinearLayout.class);
    addNewCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.closePopIv = null;
    target.addNewCardLl = null;

    // Removing the listeners drops the popup reference that each anonymous listener holds.
    closePopIvView.setOnClickListener(null);
    closePopIvView = null;
    addNewCardLlView.setOnClickListener(null);
    addNewCardLlView = null;
  }
}
