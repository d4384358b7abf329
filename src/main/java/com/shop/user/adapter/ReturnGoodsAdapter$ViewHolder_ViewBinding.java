/*
 * Binds the text and radio views of a return-reason row holder by id. unbind clears both fields,
 * and calling it a second time throws because target is already null.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class ReturnGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnGoodsAdapter.ViewHolder target;

  public ReturnGoodsAdapter$ViewHolder_ViewBinding(ReturnGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contextTv'", TextView.class);
    // The radio view is looked up as a RadioButton, so a different view type under that id fails
    // here.
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contextTv = null;
    target.radioBtn = null;
  }
}
