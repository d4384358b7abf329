/*
 * Fills the six TextView fields of an AddressAdapter.ViewHolder from its row view, and unbind
 * clears them again. Each field is found by id in the source view and cast to TextView;
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, and it
 * names the field in the message. unbind works once: it drops the target first, so a second call
 * throws IllegalStateException.
 */
package com.shop.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.user.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // These R.id values must exist in the row that AddressAdapter inflates from item_address.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    target.editAddressTv = Utils.findRequiredViewAsType(source, R.id.edit_address_tv, "field 'editAddressTv'", TextView.class);
    target.firstNameTv = Utils.findRequiredViewAsType(source, R.id.first_name_tv, "field 'firstNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind stops at the null check
    // above instead of clearing the fields a second time.
    this.target = null;

    target.nameTv = null;
    target.numTv = null;
    target.detailAddress = null;
    target.defaultTv = null;
    target.editAddressTv = null;
    target.firstNameTv = null;
  }
}
