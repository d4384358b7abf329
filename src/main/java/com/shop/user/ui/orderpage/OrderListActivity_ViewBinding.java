/*
 * Looks up each view the activity declares by id, stores it in the matching field, and attaches
 * the back icon's click handler, while unbind reverses all of this. It must be built after the
 * activity's content view is set, and unbind may run only once.
 */
package com.shop.user.ui.orderpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.shop.user.R;

/**
 * Binds OrderListActivity's title bar, tabs and pager; the back icon calls onViewClicked().
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View mIvLeftView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the whole window, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    // Dropping the listener ends the view's reference to the activity through the inner class.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
