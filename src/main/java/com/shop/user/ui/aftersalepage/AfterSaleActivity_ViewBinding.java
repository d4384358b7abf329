/*
 * Binds AfterSaleActivity's views to its fields and routes clicks on the back icon and the three
 * service options to onViewClicked; unbind clears the fields and listeners so the views can be
 * released.
 */
package com.shop.user.ui.aftersalepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.user.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * The clickable views are held separately so unbind can detach each listener.
   */
  private View mIvLeftView;
  private View tuikuanStvView;
  private View tkthStvView;
  private View huanhuoStvView;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // The one-argument form looks views up under the window's decor view, so the layout must
    // already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when an id is missing, and castView fails when the view is not
    // the declared type; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.mIvLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.mIvLeft, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // These display-only views are bound without click handling.
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.goodsAttr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goodsAttr'", TextView.class);
    // All three options share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tuikuan_stv, "field 'tuikuanStv' and method 'onViewClicked'");
    target.tuikuanStv = Utils.castView(view, R.id.tuikuan_stv, "field 'tuikuanStv'", SuperTextView.class);
    tuikuanStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tkth_stv, "field 'tkthStv' and method 'onViewClicked'");
    target.tkthStv = Utils.castView(view, R.id.tkth_stv, "field 'tkthStv'", SuperTextView.class);
    tkthStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanhuo_stv, "field 'huanhuoStv' and method 'onViewClicked'");
    target.huanhuoStv = Utils.castView(view, R.id.huanhuo_stv, "field 'huanhuoStv'", SuperTextView.class);
    huanhuoStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsAttr = null;
    target.tuikuanStv = null;
    target.tkthStv = null;
    target.huanhuoStv = null;

    // The listeners are removed because each anonymous listener references the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    tuikuanStvView.setOnClickListener(null);
    tuikuanStvView = null;
    tkthStvView.setOnClickListener(null);
    tkthStvView = null;
    huanhuoStvView.setOnClickListener(null);
    huanhuoStvView = null;
  }
}
