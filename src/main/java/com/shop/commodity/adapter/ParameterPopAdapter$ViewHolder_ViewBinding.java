/*
 * Binds the name and value TextViews of a ParameterPopAdapter.ViewHolder from a row view and nulls
 * them again on unbind.
 */
package com.shop.commodity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class ParameterPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParameterPopAdapter.ViewHolder target;

  /**
   * Both lookups must succeed. A row layout without parameter_name_tv or parameter_value_tv, or
   * with another view type there, throws here.
   */
  public ParameterPopAdapter$ViewHolder_ViewBinding(ParameterPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parameterNameTv = Utils.findRequiredViewAsType(source, R.id.parameter_name_tv, "field 'parameterNameTv'", TextView.class);
    target.parameterValueTv = Utils.findRequiredViewAsType(source, R.id.parameter_value_tv, "field 'parameterValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterPopAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: once unbind has nulled it, later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterNameTv = null;
    target.parameterValueTv = null;
  }
}
