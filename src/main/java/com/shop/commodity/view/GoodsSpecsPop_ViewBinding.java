/*
 * Binds a GoodsSpecsPop to its inflated views. The constructor looks up each required view by id,
 * casts it, stores it in the popup's field and, for six of them, installs a click handler that
 * forwards the clicked view to the popup's single onViewClicked method. The other six views are
 * bound without handlers. unbind reverses this: it clears the popup's fields, detaches the six
 * handlers, and may run only once per binding.
 */
package com.shop.commodity.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shop.commodity.R;

public class GoodsSpecsPop_ViewBinding implements Unbinder {
  /**
   * Holds the bound popup until unbind; a null value marks the binding as already cleared.
   */
  private GoodsSpecsPop target;

  /**
   * These six fields keep the clickable views so that unbind can still remove their listeners
   * after the popup's own fields are set to null.
   */
  private View addCartTvView;

  private View buyTvView;

  private View mIvPicView;

  private View mIvNumDecreaseView;

  private View mIvNumIncreaseView;

  private View mTvConfirmView;

  /**
   * A missing id or a view of the wrong class makes the Utils lookup throw, so source must be the
   * popup's inflated content with all twelve ids present.
   */
  public GoodsSpecsPop_ViewBinding(final GoodsSpecsPop target, View source) {
    this.target = target;

    View view;
    target.attrRv = Utils.findRequiredViewAsType(source, R.id.attr_rv, "field 'attrRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_cart_tv, "field 'addCartTv' and method 'onViewClicked'");
    target.addCartTv = Utils.castView(view, R.id.add_cart_tv, "field 'addCartTv'", TextView.class);
    addCartTvView = view;
    // The anonymous listener captures target, so the view keeps the popup reachable until unbind
    // removes it. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the six clickable views apart by id, since all of them
        // share this one method.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.attrInLl = Utils.findRequiredViewAsType(source, R.id.attr_in_ll, "field 'attrInLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvPic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.mIvPic, "field 'mIvPic'", ImageView.class);
    mIvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.mTvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvStore = Utils.findRequiredViewAsType(source, R.id.mTvStore, "field 'mTvStore'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvNumDecrease, "field 'mIvNumDecrease' and method 'onViewClicked'");
    target.mIvNumDecrease = Utils.castView(view, R.id.mIvNumDecrease, "field 'mIvNumDecrease'", ImageView.class);
    mIvNumDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvNumIncrease, "field 'mIvNumIncrease' and method 'onViewClicked'");
    target.mIvNumIncrease = Utils.castView(view, R.id.mIvNumIncrease, "field 'mIvNumIncrease'", ImageView.class);
    mIvNumIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSpecsPop target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup means any later call fails the check above, even if a
    // step below throws.
    this.target = null;

    target.attrRv = null;
    target.addCartTv = null;
    target.buyTv = null;
    target.attrInLl = null;
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvStore = null;
    target.mTvNumber = null;
    target.mIvNumDecrease = null;
    target.mIvNumIncrease = null;
    target.mTvConfirm = null;

    // Removing each listener drops the popup reference captured by its anonymous class, so the
    // views no longer keep the popup alive after unbind.
    addCartTvView.setOnClickListener(null);
    addCartTvView = null;
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    mIvPicView.setOnClickListener(null);
    mIvPicView = null;
    mIvNumDecreaseView.setOnClickListener(null);
    mIvNumDecreaseView = null;
    mIvNumIncreaseView.setOnClickListener(null);
    mIvNumIncreaseView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
  }
}
