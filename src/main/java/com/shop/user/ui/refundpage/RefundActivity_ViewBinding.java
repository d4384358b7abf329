/*
 * Wires RefundActivity's back arrow, title, empty layout, list and refresh layout to its fields.
 * Back-arrow clicks are sent to onViewClicked along with the clicked view. unbind clears all of
 * this once; a second call throws.
 */
package com.shop.user.ui.refundpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.user.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View mIvLeftView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches from the decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View so it can be both stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the view lets onViewClicked check its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.emptyLl = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Taking off the listener releases its hold on the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
