/*
 * Looks up each view the product detail screen uses inside a root view, stores it in a field of
 * the activity, and attaches debounced click listeners that all forward to the activity's single
 * onViewClicked(View) handler. The constructor does the binding, and unbind() reverses it by
 * nulling the activity's view fields and detaching every listener. Views that carry only a click
 * handler have no activity field, so this object keeps its own references to them and unbind() can
 * still reach them. unbind() may run only once per binding.
 */
package com.shop.commodity.ui.commoditydetailpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.shop.base.view.BaseScrollView;
import com.shop.base.view.LollipopFixedWebView;
import com.shop.commodity.R;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private CommodityDetailActivity target;

  /**
   * Each view that received a click listener is kept here so unbind() can clear its listener. The
   * last four (serviceCl, parameterCl, attrCl, goCartTv) are held only here and have no matching
   * activity field.
   */
  private View buyTvView;

  private View cartTvView;

  private View collectIvView;

  private View backIvView;

  private View homeTvView;

  private View goodsTopTvView;

  private View goodsDetailTvView;

  private View goodsEvaluationTvView;

  private View evaluationTvView;

  private View showAllEvaluationTvView;

  private View topTvView;

  private View serviceClView;

  private View parameterClView;

  private View attrClView;

  private View goCartTvView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found. It
   * must run after the content view is set, or the required lookups throw.
   */
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the source view, or a found view is not of
   * the requested class, ButterKnife throws an IllegalStateException whose message includes the
   * quoted description, such as "field 'banner'". Fields bound before a failing lookup stay set on
   * the activity.
   */
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so the one
    // found view is cast for the field and also stored for unbinding.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    // Pattern for clickable fields: find the view once, cast it into the activity field, remember
    // it for unbind(), then attach the listener. The description names both the field and
    // onViewClicked, so an error message points at both bindings.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a quick double tap on buy reaches onViewClicked once. Every listener
    // here calls the same onViewClicked, which must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_tv, "field 'cartTv' and method 'onViewClicked'");
    target.cartTv = Utils.castView(view, R.id.cart_tv, "field 'cartTv'", TextView.class);
    cartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.mBottomWrapper = Utils.findRequiredViewAsType(source, R.id.mBottomWrapper, "field 'mBottomWrapper'", RelativeLayout.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_iv, "field 'collectIv' and method 'onViewClicked'");
    target.collectIv = Utils.castView(view, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    collectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.introduceName = Utils.findRequiredViewAsType(source, R.id.introduce_name, "field 'introduceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.commodifyRv = Utils.findRequiredViewAsType(source, R.id.commodify_rv, "field 'commodifyRv'", RecyclerView.class);
    target.mBaseScrollView = Utils.findRequiredViewAsType(source, R.id.mBaseScrollView, "field 'mBaseScrollView'", BaseScrollView.class);
    // Bound with findRequiredView and no class argument, so no type check is made on this view.
    target.topBarLl = Utils.findRequiredView(source, R.id.top_bar_view, "field 'topBarLl'");
    target.picClassRv = Utils.findRequiredViewAsType(source, R.id.pic_class_rv, "field 'picClassRv'", RecyclerView.class);
    target.chooseModleTv = Utils.findRequiredViewAsType(source, R.id.choose_modle_tv, "field 'chooseModleTv'", TextView.class);
    target.totalClassTv = Utils.findRequiredViewAsType(source, R.id.total_class_tv, "field 'totalClassTv'", TextView.class);
    target.serviceModleTv = Utils.findRequiredViewAsType(source, R.id.service_modle_tv, "field 'serviceModleTv'", TextView.class);
    target.parameterModleTv = Utils.findRequiredViewAsType(source, R.id.parameter_modle_tv, "field 'parameterModleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tv, "field 'home_tv' and method 'onViewClicked'");
    target.home_tv = Utils.castView(view, R.id.home_tv, "field 'home_tv'", TextView.class);
    homeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_top_tv, "field 'goodsTopTv' and method 'onViewClicked'");
    target.goodsTopTv = Utils.castView(view, R.id.goods_top_tv, "field 'goodsTopTv'", TextView.class);
    goodsTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_tv, "field 'goodsDetailTv' and method 'onViewClicked'");
    target.goodsDetailTv = Utils.castView(view, R.id.goods_detail_tv, "field 'goodsDetailTv'", TextView.class);
    goodsDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_evaluation_tv, "field 'goodsEvaluationTv' and method 'onViewClicked'");
    target.goodsEvaluationTv = Utils.castView(view, R.id.goods_evaluation_tv, "field 'goodsEvaluationTv'", TextView.class);
    goodsEvaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_tv, "field 'evaluationTv' and method 'onViewClicked'");
    // Cast to SuperTextView from com.allen.library rather than a plain TextView, so the layout
    // element for this id must be that class or a subclass.
    target.evaluationTv = Utils.castView(view, R.id.evaluation_tv, "field 'evaluationTv'", SuperTextView.class);
    evaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTvLl = Utils.findRequiredViewAsType(source, R.id.head_tv_ll, "field 'headTvLl'", LinearLayout.class);
    target.detailsDescriptionTv = Utils.findRequiredViewAsType(source, R.id.details_description_tv, "field 'detailsDescriptionTv'", TextView.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
    target.detailAttrLl = Utils.findRequiredViewAsType(source, R.id.detail_attr_ll, "field 'detailAttrLl'", LinearLayout.class);
    target.detailEvaluationCl = Utils.findRequiredViewAsType(source, R.id.detail_evaluation_cl, "field 'detailEvaluationCl'", ConstraintLayout.class);
    target.detailTopRl = Utils.findRequiredViewAsType(source, R.id.detail_top_rl, "field 'detailTopRl'", RelativeLayout.class);
    target.evaluationRv = Utils.findRequiredViewAsType(source, R.id.evaluation_rv, "field 'evaluationRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_all_evaluation_tv, "field 'showAllEvaluationTv' and method 'onViewClicked'");
    target.showAllEvaluationTv = Utils.castView(view, R.id.show_all_evaluation_tv, "field 'showAllEvaluationTv'", TextView.class);
    showAllEvaluationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv, "field 'topTv' and method 'onViewClicked'");
    // Despite the _tv id, this view is cast to ImageView, so the layout must declare an ImageView
    // or a subclass for it.
    target.topTv = Utils.castView(view, R.id.top_tv, "field 'topTv'", ImageView.class);
    topTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast requires a LollipopFixedWebView from the base module and fails if the layout uses a
    // plain WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.monthlySalesTv = Utils.findRequiredViewAsType(source, R.id.monthly_sales_tv, "field 'monthlySalesTv'", TextView.class);
    // From here on the views get only a click listener. The description names just the method, and
    // the found view is kept solely in this binding's field.
    view = Utils.findRequiredView(source, R.id.service_cl, "method 'onViewClicked'");
    serviceClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parameter_cl, "method 'onViewClicked'");
    parameterClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attr_cl, "method 'onViewClicked'");
    attrClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_cart_tv, "method 'onViewClicked'");
    goCartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor in two passes: it first nulls every activity view field, then removes
   * each listener and drops this binding's view references. Clearing target first makes a second
   * call fail fast with "Bindings already cleared." instead of touching the views twice.
   */
  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views from the activity. Activity code that reads these fields after unbind()
    // sees null.
    target.banner = null;
    target.tvImageNum = null;
    target.buyTv = null;
    target.cartTv = null;
    target.mBottomWrapper = null;
    target.preferentialPrice = null;
    target.originalPrice = null;
    target.collectIv = null;
    target.goodsName = null;
    target.introduceName = null;
    target.backIv = null;
    target.messageIv = null;
    target.shareIv = null;
    target.rlAll = null;
    target.commodifyRv = null;
    target.mBaseScrollView = null;
    target.topBarLl = null;
    target.picClassRv = null;
    target.chooseModleTv = null;
    target.totalClassTv = null;
    target.serviceModleTv = null;
    target.parameterModleTv = null;
    target.home_tv = null;
    target.goodsTopTv = null;
    target.goodsDetailTv = null;
    target.goodsEvaluationTv = null;
    target.evaluationTv = null;
    target.headTvLl = null;
    target.detailsDescriptionTv = null;
    target.headLl = null;
    target.detailAttrLl = null;
    target.detailEvaluationCl = null;
    target.detailTopRl = null;
    target.evaluationRv = null;
    target.showAllEvaluationTv = null;
    target.topTv = null;
    target.webView = null;
    target.monthlySalesTv = null;

    // Removing the listeners stops views that are still alive from calling onViewClicked on the
    // activity after unbinding.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
    cartTvView.setOnClickListener(null);
    cartTvView = null;
    collectIvView.setOnClickListener(null);
    collectIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    homeTvView.setOnClickListener(null);
    homeTvView = null;
    goodsTopTvView.setOnClickListener(null);
    goodsTopTvView = null;
    goodsDetailTvView.setOnClickListener(null);
    goodsDetailTvView = null;
    goodsEvaluationTvView.setOnClickListener(null);
    goodsEvaluationTvView = null;
    evaluationTvView.setOnClickListener(null);
    evaluationTvView = null;
    showAllEvaluationTvView.setOnClickListener(null);
    showAllEvaluationTvView = null;
    topTvView.setOnClickListener(null);
    topTvView = null;
    serviceClView.setOnClickListener(null);
    serviceClView = null;
    parameterClView.setOnClickListener(null);
    parameterClView = null;
    attrClView.setOnClickListener(null);
    attrClView = null;
    goCartTvView.setOnClickListener(null);
    goCartTvView = null;
  }
}
