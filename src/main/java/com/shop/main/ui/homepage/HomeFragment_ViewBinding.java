/*
 * Binds the views of a HomeFragment's layout into the fragment's fields and sends clicks on twelve
 * views to the fragment's onViewClicked. The constructor finds each view by id under the given
 * root, casts it to the field's type and assigns it to the target. Clickable views are also kept
 * in private fields so unbind can detach their listeners after the fragment's own references are
 * nulled. Four of the clickable views are container layouts that have no field on the fragment;
 * they exist only to receive clicks. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.shop.main.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.main.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null in unbind, which marks these bindings as
   * cleared.
   */
  private HomeFragment target;

  /**
   * Private View fields below hold only views that got click listeners; unbind uses them to remove
   * the listeners.
   */
  private View searchRlView;

  private View goodGoodsOneIvView;

  private View goodGoodsTwoIvView;

  private View topOneIvView;

  private View topTwoIvView;

  private View wdtjOneIvView;

  private View wdtjTwoIvView;

  private View wdtjThreeIvView;

  private View wdzcOneLlView;

  private View wdzcThreeLlView;

  private View wdzcTwoLlView;

  private View wdzcFourLlView;

  /**
   * Only this constructor is given, so the caller must pass the inflated root view of the fragment
   * as source.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one call and get no private field here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.classificationRv = Utils.findRequiredViewAsType(source, R.id.classification_rv, "field 'classificationRv'", RecyclerView.class);
    // The description names both a field and a method, so the error for a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    searchRlView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, which must tell them apart by the id of the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    target.logoIconIv = Utils.findRequiredViewAsType(source, R.id.logo_icon_iv, "field 'logoIconIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.killRv = Utils.findRequiredViewAsType(source, R.id.kill_rv, "field 'killRv'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.mCollapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.good_goods_one_iv, "field 'goodGoodsOneIv' and method 'onViewClicked'");
    target.goodGoodsOneIv = Utils.castView(view, R.id.good_goods_one_iv, "field 'goodGoodsOneIv'", ImageView.class);
    goodGoodsOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_goods_two_iv, "field 'goodGoodsTwoIv' and method 'onViewClicked'");
    target.goodGoodsTwoIv = Utils.castView(view, R.id.good_goods_two_iv, "field 'goodGoodsTwoIv'", ImageView.class);
    goodGoodsTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_one_iv, "field 'topOneIv' and method 'onViewClicked'");
    target.topOneIv = Utils.castView(view, R.id.top_one_iv, "field 'topOneIv'", ImageView.class);
    topOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_two_iv, "field 'topTwoIv' and method 'onViewClicked'");
    target.topTwoIv = Utils.castView(view, R.id.top_two_iv, "field 'topTwoIv'", ImageView.class);
    topTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text and image views are assigned to fields only; clicks on this area are bound
    // further down to their container layouts.
    target.wdzcOneTv = Utils.findRequiredViewAsType(source, R.id.wdzc_one_tv, "field 'wdzcOneTv'", TextView.class);
    target.wdzcOneIv = Utils.findRequiredViewAsType(source, R.id.wdzc_one_iv, "field 'wdzcOneIv'", ImageView.class);
    target.wdzcThreeTv = Utils.findRequiredViewAsType(source, R.id.wdzc_three_tv, "field 'wdzcThreeTv'", TextView.class);
    target.wdzcThreeIv = Utils.findRequiredViewAsType(source, R.id.wdzc_three_iv, "field 'wdzcThreeIv'", ImageView.class);
    target.wdzcTwoTv = Utils.findRequiredViewAsType(source, R.id.wdzc_two_tv, "field 'wdzcTwoTv'", TextView.class);
    target.wdzcTwoIv = Utils.findRequiredViewAsType(source, R.id.wdzc_two_iv, "field 'wdzcTwoIv'", ImageView.class);
    target.wdzcFourTv = Utils.findRequiredViewAsType(source, R.id.wdzc_four_tv, "field 'wdzcFourTv'", TextView.class);
    target.wdzcFourIv = Utils.findRequiredViewAsType(source, R.id.wdzc_four_iv, "field 'wdzcFourIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wdtj_one_iv, "field 'wdtjOneIv' and method 'onViewClicked'");
    target.wdtjOneIv = Utils.castView(view, R.id.wdtj_one_iv, "field 'wdtjOneIv'", ImageView.class);
    wdtjOneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdtj_two_iv, "field 'wdtjTwoIv' and method 'onViewClicked'");
    target.wdtjTwoIv = Utils.castView(view, R.id.wdtj_two_iv, "field 'wdtjTwoIv'", ImageView.class);
    wdtjTwoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdtj_three_iv, "field 'wdtjThreeIv' and method 'onViewClicked'");
    target.wdtjThreeIv = Utils.castView(view, R.id.wdtj_three_iv, "field 'wdtjThreeIv'", ImageView.class);
    wdtjThreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: the description has no field part, and the view is stored here but
    // never on the fragment.
    view = Utils.findRequiredView(source, R.id.wdzc_one_ll, "method 'onViewClicked'");
    wdzcOneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdzc_three_ll, "method 'onViewClicked'");
    wdzcThreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdzc_two_ll, "method 'onViewClicked'");
    wdzcTwoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdzc_four_ll, "method 'onViewClicked'");
    wdzcFourLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call fails fast at the check above.
    this.target = null;

    // Nulling each field stops the fragment from reaching its old views after unbind.
    target.banner = null;
    target.mSlidingTab = null;
    target.classificationRv = null;
    target.searchRl = null;
    target.logoIconIv = null;
    target.refreshLayout = null;
    target.killRv = null;
    target.vp = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.toolBar = null;
    target.mCollapsingToolbarLayout = null;
    target.appbar = null;
    target.goodGoodsOneIv = null;
    target.goodGoodsTwoIv = null;
    target.topOneIv = null;
    target.topTwoIv = null;
    target.wdzcOneTv = null;
    target.wdzcOneIv = null;
    target.wdzcThreeTv = null;
    target.wdzcThreeIv = null;
    target.wdzcTwoTv = null;
    target.wdzcTwoIv = null;
    target.wdzcFourTv = null;
    target.wdzcFourIv = null;
    target.wdtjOneIv = null;
    target.wdtjTwoIv = null;
    target.wdtjThreeIv = null;

    // Each listener holds the fragment, so clearing it stops a view that outlives the binding from
    // keeping the fragment reachable; the stored view reference is then dropped too.
    searchRlView.setOnClickListener(null);
    searchRlView = null;
    goodGoodsOneIvView.setOnClickListener(null);
    goodGoodsOneIvView = null;
    goodGoodsTwoIvView.setOnClickListener(null);
    goodGoodsTwoIvView = null;
    topOneIvView.setOnClickListener(null);
    topOneIvView = null;
    topTwoIvView.setOnClickListener(null);
    topTwoIvView = null;
    wdtjOneIvView.setOnClickListener(null);
    wdtjOneIvView = null;
    wdtjTwoIvView.setOnClickListener(null);
    wdtjTwoIvView = null;
    wdtjThreeIvView.setOnClickListener(null);
    wdtjThreeIvView = null;
    wdzcOneLlView.setOnClickListener(null);
    wdzcOneLlView = null;
    wdzcThreeLlView.setOnClickListener(null);
    wdzcThreeLlView = null;
    wdzcTwoLlView.setOnClickListener(null);
    wdzcTwoLlView = null;
    wdzcFourLlView.setOnClickListener(null);
    wdzcFourLlView = null;
  }
}
