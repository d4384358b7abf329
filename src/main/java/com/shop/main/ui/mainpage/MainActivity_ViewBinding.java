/*
 * Connects a MainActivity to its layout. For each of four ids, the constructor finds the view in
 * source, casts it into the activity's field and attaches a debouncing click listener that
 * forwards to onViewClicked. The views are also kept here so unbind can detach those listeners and
 * drop every reference, after which this binding cannot be used again.
 */
package com.shop.main.ui.mainpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.base.view.tablayout.MyCommonTabLayout;
import com.shop.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mFlContentContainerView;

  private View mBottomNavigationBarView;

  private View flBottomView;

  private View mLlRootViewView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing or wrongly typed view fails
    // with a readable message. The same find, cast, keep and listen steps repeat for each id
    // below.
    view = Utils.findRequiredView(source, R.id.m_fl_content_container, "field 'mFlContentContainer' and method 'onViewClicked'");
    target.mFlContentContainer = Utils.castView(view, R.id.m_fl_content_container, "field 'mFlContentContainer'", FrameLayout.class);
    mFlContentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bottom_navigation_bar, "field 'mBottomNavigationBar' and method 'onViewClicked'");
    target.mBottomNavigationBar = Utils.castView(view, R.id.m_bottom_navigation_bar, "field 'mBottomNavigationBar'", MyCommonTabLayout.class);
    mBottomNavigationBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom, "field 'flBottom' and method 'onViewClicked'");
    target.flBottom = Utils.castView(view, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    flBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_ll_root_view, "field 'mLlRootView' and method 'onViewClicked'");
    target.mLlRootView = Utils.castView(view, R.id.m_ll_root_view, "field 'mLlRootView'", RelativeLayout.class);
    mLlRootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContentContainer = null;
    target.mBottomNavigationBar = null;
    target.flBottom = null;
    target.mLlRootView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    mFlContentContainerView.setOnClickListener(null);
    mFlContentContainerView = null;
    mBottomNavigationBarView.setOnClickListener(null);
    mBottomNavigationBarView = null;
    flBottomView.setOnClickListener(null);
    flBottomView = null;
    mLlRootViewView.setOnClickListener(null);
    mLlRootViewView = null;
  }
}
