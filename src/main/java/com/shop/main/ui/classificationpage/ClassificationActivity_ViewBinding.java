/*
 * Binds the views of a ClassificationActivity layout into the activity's fields and sends clicks
 * on eight of them to the activity's onViewClicked. The constructor finds each view by resource id
 * under the given root, casts it to the field's type and assigns it to the target. Each clickable
 * view is also kept in a private field here, because unbind nulls the target's fields first and
 * still needs those views to remove their listeners. unbind may run only once; after it, target is
 * null and a second call throws IllegalStateException.
 */
package com.shop.main.ui.classificationpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.main.R;

public class ClassificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null in unbind, which marks these bindings as
   * cleared.
   */
  private ClassificationActivity target;

  /**
   * These View fields hold only views that got click listeners, so unbind can detach the listeners
   * after the activity's own references are gone.
   */
  private View backIvView;

  private View showTypeTvView;

  private View searchRlView;

  private View allTvView;

  private View priceTvView;

  private View salesTvView;

  private View newGoodsTvView;

  private View searchNameTvView;

  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    // Searches the window's decor view, so it only finds the layout's views after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationActivity_ViewBinding(final ClassificationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and ends up in the error ButterKnife
    // raises when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, which must tell them apart by the id of the view
        // passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_type_tv, "field 'showTypeTv' and method 'onViewClicked'");
    target.showTypeTv = Utils.castView(view, R.id.show_type_tv, "field 'showTypeTv'", ImageView.class);
    showTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'priceTv' and method 'onViewClicked'");
    target.priceTv = Utils.castView(view, R.id.price_tv, "field 'priceTv'", TextView.class);
    priceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_tv, "field 'salesTv' and method 'onViewClicked'");
    target.salesTv = Utils.castView(view, R.id.sales_tv, "field 'salesTv'", TextView.class);
    salesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goods_tv, "field 'newGoodsTv' and method 'onViewClicked'");
    target.newGoodsTv = Utils.castView(view, R.id.new_goods_tv, "field 'newGoodsTv'", TextView.class);
    newGoodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and get no private field, since
    // unbind has no listener to remove from them.
    target.typeSortLl = Utils.findRequiredViewAsType(source, R.id.type_sort_ll, "field 'typeSortLl'", LinearLayout.class);
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.searchHintTv = Utils.findRequiredViewAsType(source, R.id.search_hint_tv, "field 'searchHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_name_tv, "field 'searchNameTv' and method 'onViewClicked'");
    target.searchNameTv = Utils.castView(view, R.id.search_name_tv, "field 'searchNameTv'", TextView.class);
    searchNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.upSortIv = Utils.findRequiredViewAsType(source, R.id.up_sort_iv, "field 'upSortIv'", ImageView.class);
    target.downSortIv = Utils.findRequiredViewAsType(source, R.id.down_sort_iv, "field 'downSortIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassificationActivity target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call fails fast at the check above.
    this.target = null;

    target.backIv = null;
    target.showTypeTv = null;
    target.searchRl = null;
    target.allTv = null;
    target.priceTv = null;
    target.salesTv = null;
    target.newGoodsTv = null;
    target.typeSortLl = null;
    target.categoryRv = null;
    target.mRefreshLayout = null;
    target.searchHintTv = null;
    target.searchNameTv = null;
    target.emptyLl = null;
    target.upSortIv = null;
    target.downSortIv = null;

    // Removing each listener drops the anonymous listener, which holds the activity, so a view
    // that outlives the activity does not keep it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    showTypeTvView.setOnClickListener(null);
    showTypeTvView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    priceTvView.setOnClickListener(null);
    priceTvView = null;
    salesTvView.setOnClickListener(null);
    salesTvView = null;
    newGoodsTvView.setOnClickListener(null);
    newGoodsTvView = null;
    searchNameTvView.setOnClickListener(null);
    searchNameTvView = null;
  }
}
