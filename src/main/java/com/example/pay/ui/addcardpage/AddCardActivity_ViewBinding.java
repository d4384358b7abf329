/*
 * Wires AddCardActivity's annotated fields and click handler to its layout. The constructor looks
 * up each required view in the source tree, assigns it to the activity's field, and attaches
 * debouncing click listeners to the next button and back icon, both forwarding to onViewClicked.
 * unbind clears every field and listener it set, and may run only once.
 */
package com.example.pay.ui.addcardpage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pay.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View nextTvView;

  private View mIvLeftView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    // The clickable views are kept here so unbind can remove their listeners later.
    nextTvView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on next triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvLeft, "method 'onViewClicked'");
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.nameTv = null;
    target.cardNumEt = null;
    target.nextTv = null;
    target.idCardEt = null;

    nextTvView.setOnClickListener(null);
    nextTvView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
