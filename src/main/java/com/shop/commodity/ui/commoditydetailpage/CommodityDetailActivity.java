/*
 * Shows one product's detail page. It reads the product id from the launching intent, asks the
 * presenter for the product data, and fills the banner, price header, spec/service/parameter rows,
 * reviews and an HTML image body from the returned bean. mCommodifyBean is the shared state that
 * later actions read, and most of them do nothing while it is null. A scroll listener fades the
 * top bar and the corner icons in step with the scroll position. Buying and adding to the cart go
 * through GoodsSpecsPop: its callbacks record the checked options and the quantity in fields, and
 * confirm() turns them into a cart request or an order screen.
 */
package com.shop.commodity.ui.commoditydetailpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.CommonUtil;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.BaseScrollView;
import com.shop.base.view.FullyLinearLayoutManager;
import com.shop.base.view.GlideImageLoader;
import com.shop.base.view.LollipopFixedWebView;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.ClassPicAdapter;
import com.shop.commodity.adapter.CommdifyAdapter;
import com.shop.commodity.adapter.EvaluationAdapter;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.request.AddCartReq;
import com.shop.commodity.request.CommodifyReq;
import com.shop.commodity.request.EvaluationReq;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.cartpage.CartActivity;
import com.shop.commodity.ui.evaluationpage.EvaluationActivity;
import com.shop.commodity.ui.orderpage.OrderActivity;
import com.shop.commodity.view.GoodsSpecsPop;
import com.shop.commodity.view.ParameterPop;
import com.shop.commodity.view.ServicePop;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts both as the presenter's view, receiving product data and favourite results, and as the spec
 * pop's listener, receiving option taps, quantity changes and the final confirm.
 */
public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresent> implements CommodityDetailContract.View, GoodsSpecsPop.OnClickListener{

    @BindView(R2.id.back_iv)
    ImageView backIv;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_image_num)
    TextView tvImageNum;

    /**
     * 1-based index of the banner page last selected; it stays 0 until the first page change.
     */
    private int bannerNum = 0;
    @BindView(R2.id.cart_tv)
    TextView cartTv;
    @BindView(R2.id.buy_tv)
    TextView buyTv;
    @BindView(R2.id.collect_iv)
    ImageView collectIv;
    @BindView(R2.id.parameter_model_tv)
    TextView parameterModleTv;
    @BindView(R2.id.total_class_tv)
    TextView totalClassTv;
    private ClassPicAdapter mClassPicAdapter;
    @BindView(R2.id.goods_top_tv)
    TextView goodsTopTv;
    @BindView(R2.id.goods_detail_tv)
    TextView goodsDetailTv;
    @BindView(R2.id.goods_evaluation_tv)
    TextView goodsEvaluationTv;
    @BindView(R2.id.top_tv)
    ImageView topTv;
    //表示是否正在滑动
    private boolean IsScrolling;
    @BindView(R2.id.monthly_sales_tv)
    TextView monthlySalesTv;
    @BindView(R2.id.choose_model_tv)
    TextView chooseModleTv;
    @BindView(R2.id.service_model_tv)
    TextView serviceModleTv;
    @BindView(R2.id.top_bar_ll)
    View topBarLl;
    @BindView(R2.id.share_iv)
    ImageView shareIv;
    @BindView(R2.id.head_tv_ll)
    LinearLayout headTvLl;
    @BindView(R2.id.message_iv)
    ImageView messageIv;
    @BindView(R2.id.m_base_scroll_view)
    BaseScrollView mBaseScrollView;
    @BindView(R2.id.m_bottom_wrapper)
    RelativeLayout mBottomWrapper;
    @BindView(R2.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R2.id.original_price)
    TextView originalPrice;
    @BindView(R2.id.goods_name)
    TextView goodsName;
    @BindView(R2.id.introduce_name)
    TextView introduceName;
    @BindView(R2.id.detail_attr_ll)
    LinearLayout detailAttrLl;
    private CommdifyAdapter mCommdifyAdapter;
    @BindView(R2.id.pic_class_rv)
    RecyclerView picClassRv;
    @BindView(R2.id.evaluation_rv)
    RecyclerView evaluationRv;
    private EvaluationAdapter mEvaluationAdapter;
    @BindView(R2.id.commodify_rv)
    RecyclerView commodifyRv;
    @BindView(R2.id.home_tv)
    TextView home_tv;
    @BindView(R2.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R2.id.detail_evaluation_cl)
    ConstraintLayout detailEvaluationCl;
    @BindView(R2.id.head_ll)
    LinearLayout headLl;

    @BindView(R2.id.evaluation_tv)
    SuperTextView evaluationTv;
    @BindView(R2.id.show_all_evaluation_tv)
    TextView showAllEvaluationTv;

    //商品详情数据
    private CommodifyBean mCommodifyBean;
    @BindView(R2.id.details_description_tv)
    TextView detailsDescriptionTv;
    private ParameterPop parameterPop;
    private ServicePop servicePop;
    private GoodsSpecsPop goodsSpecsPop;

    /**
     * Both heights are set in scrollViewInit and drive the fade maths; backIvHeight is always half
     * of topBarHeight.
     */
    private float topBarHeight = 0;
    private float backIvHeight = 0;

    /**
     * Comma-joined values of the checked options, rebuilt by attrUuid on every option tap.
     */
    private String goodAttrValue = "";
    /**
     * Id of the concrete variant whose value string matches goodAttrValue; empty until an option
     * tap finds a match.
     */
    private String itemGoodId = "";
    private String goodId;
    /**
     * Quantity sent with cart or order requests; reset to 1 each time the spec pop opens and
     * updated through modifyCartNum.
     */
    private int cartNum = 1;
    /**
     * Mirrors the server's favourite flag and decides whether a tap on the heart adds or cancels.
     */
    private boolean isCollect;
    /**
     * Used only for the initial load in initData; favourite toggling builds its own request.
     */
    private CommodifyReq commodifyReq = new CommodifyReq();

    /**
     * Mode passed into GoodsSpecsPop and handed back in confirm to pick the action: add to cart,
     * order directly, or, for ATTR_TYPE, only choose options.
     */
    public static final int ADD_CART_TYPE = 0;
    public static final int BUY_TYPE = 1;
    public static final int ATTR_TYPE = 2;
    /**
     * Section heights captured once layout has run; they are read only for logging.
     */
    private int headLlHeight, detailAttrLlHeight, detailEvaluationClHeight, detailTopRlHeight;
    @BindView(R2.id.detail_top_rl)
    RelativeLayout detailTopRl;
    @BindView(R2.id.web_view)
    LollipopFixedWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public void initView() {
        // The presenter must be attached before initData, because initData issues the first
        // network call through it.
        mPresenter = new CommodityDetailPresent();
        mPresenter.attachView(this);
        initData();
        scrollViewInit();


        // Listeners registered on vto record each section's height once layout has given the views
        // a real size, and each asks its view's observer to remove it on the first call.
        ViewTreeObserver vto = headLl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                headLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headLlHeight = headLl.getHeight();
            }
        });

        detailAttrLl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                detailAttrLl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                detailAttrLlHeight = detailAttrLl.getHeight();
            }
        });

        detailEvaluationCl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                detailEvaluationCl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                detailEvaluationClHeight = detailEvaluationCl.getHeight();
            }
        });

        detailTopRl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                detailTopRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                detailTopRlHeight = detailTopRl.getHeight();
            }
        });

    }

    private void initData() {
        // The caller must supply the product id under commodity_uuid. The current user's id is
        // sent with it, and the response's favourite flag is what initHeadView later reads.
        goodId = getIntent().getStringExtra("commodity_uuid");
        commodifyReq.setGoodId(goodId);
        commodifyReq.setUserId(AccountManager.getAccountInfo().getUuid());
        mPresenter.getCommodityData(commodifyReq);
    }

    private void scrollViewInit() {
        // For example, at a density of 3, 70dp is 210px, so backIvHeight becomes 105px.
        topBarHeight = CommonUtil.dp2px(this, 70);
        backIvHeight = topBarHeight / 2.0f;
        // Both header overlays start fully transparent and only appear through the scroll
        // listener.
        topBarLl.setAlpha(0f);
        headTvLl.setAlpha(0f);
        mBaseScrollView.setOnScrollListener(new BaseScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                float alpha;
                // Top bar opacity rises linearly to full. With topBarHeight 210, a scrollY of 105
                // gives 0.5, and any scrollY from 210 up gives 1.
                if (scrollY <= topBarHeight) {
                    alpha = (float) scrollY / topBarHeight;
                } else {
                    alpha = 1f;
                }
                if (topBarLl != null) {
                    topBarLl.setAlpha(alpha);
                }
                // headTvLl may have been set GONE by the goods_top_tv tab, so it is made visible
                // again as soon as any fade shows.
                if (alpha > 0) {
                    headTvLl.setVisibility(View.VISIBLE);
                }
                headTvLl.setAlpha(alpha);
                // The icons follow a V shape. With backIvHeight 105, a scrollY of 0 gives 1, 105
                // gives 0 and 210 gives 1 again, and the value keeps growing past 1 beyond that.
                float alpha2;
                if (scrollY <= backIvHeight) {
                    alpha2 = 1 - scrollY / backIvHeight;
                } else {
                    alpha2 = scrollY / backIvHeight - 1;
                }
                backIv.setAlpha(alpha2);
                shareIv.setAlpha(alpha2);
                messageIv.setAlpha(alpha2);

                // Fixed pixel threshold for the back-to-top button, the same on every screen
                // density.
                if (scrollY > 2000) {
                    topTv.setVisibility(View.VISIBLE);
                } else {
                    topTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void reLogin() {
        JumpUtil.jumpToLoginPage(this, 0);
    }

    @Override
    public void getCommodityData(BaseNetModel<CommodifyBean> data) {
        // The bean is stored before the subject check, so actions that only test mCommodifyBean
        // for null treat the page as loaded even when the body stays unfilled.
        mCommodifyBean = data.getData();

        if (data.getData().getGoodSubject() == null) {
            return;
        }

        // Each step fills its own views from the same bean, and none of them depends on another
        // having run.
        initBanner(data.getData().getGoodSubject().getBannerList());
        initHeadView(data);
        initAttrData(data);
        evaluationData(data);

        htmlData(data);

    }

    private void htmlData(BaseNetModel<CommodifyBean> data) {
        // Builds one detail_pic fragment per detail image URL, HTML-escaping each URL first; a
        // null URL becomes an empty string.
        String imgBody = "";
        for (CommodifyBean.GoodSubjectBean.DetailListBean bean : mCommodifyBean.getGoodSubject().getDetailList()) {
            String url = bean.getUrl() == null ? "" : TextUtils.htmlEncode(bean.getUrl());
            imgBody = imgBody + String.format(Locale.CHINA, getResources().getString(R.string.detail_pic), url);
        }

        // The %% becomes a literal % after formatting. The injected script therefore sets every
        // img to width 100% and auto height once the page loads, fitting the images to the WebView
        // width.
        String detailPicBody = String.format(Locale.CHINA,
                "<html>\n<head>\n<style type=\\\"text/css\\\">\nbody {font-size:15px;}\n</style>\n</head>\n<body>\n<script type='text/javascript'>\nwindow.onload = function(){\nvar $img = document.getElementsByTagName('img');\nfor(var img in  $img){\n $img[img].style.width = '100%%';\n$img[img].style.height ='auto'\n}\n}\n</script>%s\n</body>\n</html>",
                imgBody);
        Log.d("cuckoo", "htmlData: imgBody  " + imgBody);
        Log.d("cuckoo", "htmlData: detailPicBody  " + detailPicBody);

        // The page is passed inline as data, not fetched by URL.
        webView.loadData(detailPicBody, "text/html", "UTF-8");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//html中设置viewport属性有效
        settings.setLoadWithOverviewMode(true);//适应内容大小
        settings.setSupportZoom(true);            //支持缩放

        settings.setBuiltInZoomControls(true);    //设置内置的缩放控件。若为false，则该webView不可缩放
        settings.setDisplayZoomControls(false);

        // LOAD_CACHE_ELSE_NETWORK serves cached resources whenever present, even if stale, and
        // goes to the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);        //设置可以访问文件

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口

        settings.setLoadsImagesAutomatically(true);                //支持自动加载图片

        settings.setDefaultTextEncodingName("utf-8");            //设置编码格式
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Measuring with UNSPECIFIED on both axes lets the WebView work out its full
                // content size after the page has finished loading.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                webView.measure(w, h);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//加载新的url
                return true;//拦截url,不执行浏览器默认方法
            }
       });
    }

    private void initBanner(List<CommodifyBean.GoodSubjectBean.BannerListBean> bannerList) {

        // The banner is made square: its height is set to the screen width in pixels.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels; //屏幕宽
        int h = w;
        this.banner.getLayoutParams().height = h;

        // Raw list of URL strings. It is created as an ArrayList, so the cast when it is passed to
        // the image viewer holds.
        List img = new ArrayList();
        for (int i = 0; i < bannerList.size(); i++) {
            img.add(bannerList.get(i).getUrl());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片链接
        banner.setImages(img);
        // 允许自动轮播
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The viewer gets the full URL list plus the tapped index, so it opens at that
                // image.
                Intent intent = new Intent(CommodityDetailActivity.this, ShowImageListActivity.class);
                intent.putStringArrayListExtra("paths", (ArrayList<String>) img);
                intent.putExtra("index", position);
                startActivity(intent);

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are 0-based; with five images, position 0 shows "1/5".
                bannerNum = position + 1;
                if (tvImageNum != null) {
                    tvImageNum.setText(bannerNum + "/" + bannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initHeadView(BaseNetModel<CommodifyBean> data) {

        // The minimum interval price is shown as the current price, and the maximum is shown
        // struck through as the original price, both via the good_price format.
        preferentialPrice.setText(String.format(Locale.CHINA, getResources().getString(R.string.good_price), mCommodifyBean.getIntervalPriceMin()));
        originalPrice.setText(String.format(Locale.CHINA, getResources().getString(R.string.good_price), mCommodifyBean.getIntervalPriceMax()));

        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        goodsName.setText(mCommodifyBean.getSubtitle());
        //商品简介保存
        introduceName.setText(mCommodifyBean.getGoodSubject().getIntroduce());
        //月销量
        monthlySalesTv.setText("月销 " + salesNum(mCommodifyBean.getGoodSubject().getSalesNum()));
        // 1:收藏
        isCollect = data.getData().getIsCollected() == 1 ? true : false;
        if (isCollect) {
            collectIv.setBackgroundResource(R.drawable.aixin2);
        } else {
            collectIv.setBackgroundResource(R.drawable.aixin);
        }
    }

    /**
     * For example, 9999 is shown as is, while 25000 becomes "2万+" because integer division drops
     * the remainder.
     */
    private String salesNum(int num) {
        if (num < 10000) {
            return Integer.toString(num);
        } else {
            return num / 10000 + "万+";
        }
    }

    private void evaluationData(BaseNetModel<CommodifyBean> data) {
        // The count header and the "show all" link change only when at least one review came back.
        // The adapter is set either way, so an empty list just shows no rows.
        if (data.getData().getCommentList().size() > 0) {
            evaluationTv.setLeftString("商品评价（" + data.getData().getCommentNum() + "）");
            showAllEvaluationTv.setVisibility(View.VISIBLE);
        }
        mEvaluationAdapter = new EvaluationAdapter(this, data.getData().getCommentList());
        evaluationRv.setLayoutManager(new LinearLayoutManager(this));
        evaluationRv.setAdapter(mEvaluationAdapter);
    }

    // 规格属性
    private void initAttrData(BaseNetModel<CommodifyBean> data) {
        // 分类
        if (!data.getData().getGoodSubject().getAttrList().isEmpty()) {
            chooseModleTv.setText("选择 " + data.getData().getGoodSubject().getAttrList().get(0).getAttrName());
            // 分类数量
            totalClassTv.setText(String.format(Locale.CHINA, "共%d种颜色可选", data.getData().getGoodSubject().getAttrList().get(0).getToList().size()));
        }
        // 服务
        if (!data.getData().getGoodSubject().getServiceList().isEmpty()) {
            serviceModleTv.setText(data.getData().getGoodSubject().getServiceList().get(0).getServiceName());
        }
        // 参数
        if (!data.getData().getGoodSubject().getParamList().isEmpty()) {
            // Only the first parameter name is shown, followed by an ellipsis.
            parameterModleTv.setText(data.getData().getGoodSubject().getParamList().get(0).getParamName() + "...");
        }

        // Every attribute, service and parameter line above reads element 0, so an empty list
        // leaves its line blank. Thumbnails come from the first attribute's options only (none
        // without attributes), and any tap opens the spec pop regardless of position.
        mClassPicAdapter = new ClassPicAdapter(this, data.getData().getGoodSubject().getAttrList().isEmpty()
                ? new ArrayList<>() : data.getData().getGoodSubject().getAttrList().get(0).getToList());
        // The option thumbnails scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        picClassRv.setLayoutManager(layoutManager);
        picClassRv.setAdapter(mClassPicAdapter);

        //id 商品规格图片点击事件
        mClassPicAdapter.setOnItemClickListener(new ClassPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showGoodsPop(ATTR_TYPE);
            }
        });

    }

    private void initDetailPic(CommodifyBean data) {
        // Shows the detail list as image rows; tapping a row opens the viewer on that single
        // image.
        mCommdifyAdapter = new CommdifyAdapter(this, mCommodifyBean.getGoodSubject().getDetailList());
        commodifyRv.setLayoutManager(new FullyLinearLayoutManager(this));
        commodifyRv.setAdapter(mCommdifyAdapter);
        mCommdifyAdapter.setOnItemClickListener(new CommdifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The viewer expects a list, so the tapped URL is wrapped alone and opened at
                // index 0.
                List<String> list = new ArrayList<>();
                list.add(mCommodifyBean.getGoodSubject().getDetailList().get(position).getUrl());
                Intent intent = new Intent(CommodityDetailActivity.this, ShowImageListActivity.class);
                intent.putStringArrayListExtra("paths", (ArrayList<String>) list);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        commodifyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动时暂停图片加载，停止后恢复
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    IsScrolling = true;
                    Glide.with(CommodityDetailActivity.this).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Requests are resumed only after a pause, so idle transitions that followed
                    // no drag or fling leave Glide untouched.
                    if (IsScrolling) {
                        Glide.with(CommodityDetailActivity.this).resumeRequests();

                    }
                    IsScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    @Override
    public void addCollect(BaseNetModel data) {
        // The server confirmed the favourite, so the icon and the flag switch together, and the
        // next heart tap will cancel it.
        collectIv.setBackgroundResource(R.drawable.aixin2);
        isCollect = true;
    }

    @Override
    public void cancelCollect(BaseNetModel data) {
        collectIv.setBackgroundResource(R.drawable.aixin);
        isCollect = false;
    }

    @OnClick({R2.id.back_iv, R2.id.buy_tv, R2.id.cart_tv, R2.id.collect_iv, R2.id.service_cl, R2.id.parameter_cl,
            R2.id.attr_cl,
            R2.id.go_cart_tv,
            R2.id.home_tv,
            R2.id.goods_top_tv,
            R2.id.goods_detail_tv,
            R2.id.goods_evaluation_tv,
            R2.id.top_tv,
            R2.id.show_all_evaluation_tv,
            R2.id.evaluation_tv,

    })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_iv) {
            finish();
        } else if (viewId == R.id.go_cart_tv) {
            IntentUtil.get().goActivity(this, CartActivity.class);
        } else if (viewId == R.id.buy_tv) {
            // Buying, adding to the cart and favouriting send a signed-out user to login first;
            // the service, parameter and attribute pops open without login.
            if (!AccountManager.isLogin()) {
                reLogin();
                return;
            }
            showGoodsPop(BUY_TYPE);

        } else if (viewId == R.id.cart_tv) {
            if (!AccountManager.isLogin()) {
                reLogin();
                return;
            }
            showGoodsPop(ADD_CART_TYPE);
        } else if (viewId == R.id.collect_iv) {
            if (!AccountManager.isLogin()) {
                reLogin();
                return;
            }
            // A fresh request carries only the product and user ids. isCollect picks add or
            // cancel, and the presenter's result then updates the icon through addCollect or
            // cancelCollect.
            CommodifyReq req = new CommodifyReq();
            req.setGoodId(goodId);
            req.setUserId(AccountManager.getAccountInfo().getUuid());
            if (isCollect) {
                mPresenter.cancelCollect(req);
            } else {
                mPresenter.addCollect(req);
            }
        } else if (viewId == R.id.service_cl) {
            showServicePop();

        } else if (viewId == R.id.parameter_cl) {
            showParameterPop();
        } else if (viewId == R.id.attr_cl) {
            showGoodsPop(ATTR_TYPE);
        } else if (viewId == R.id.home_tv) {
            JumpUtil.jumpToMainPage(CommodityDetailActivity.this, 0);
        } else if (viewId == R.id.goods_top_tv) {
            // The tabs only restyle the labels: 22sp bold for the chosen one and 20sp normal for
            // the rest. The top tab also hides the top bar, and none of the tabs scrolls the page.
            topBarLl.setAlpha(0f);
            headTvLl.setVisibility(View.GONE);

            goodsTopTv.setTextSize(22);
            goodsTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            goodsDetailTv.setTextSize(20);
            goodsDetailTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            goodsEvaluationTv.setTextSize(20);
            goodsEvaluationTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (viewId == R.id.goods_detail_tv) {
            // Logs the captured section heights next to the 70dp top offset.
            Log.d("cuckoo", "onViewClicked: " + "头部 " + headLlHeight + " 规格 " + detailAttrLlHeight + " 评价 " +
                    detailEvaluationClHeight + " action头部 " + detailTopRlHeight + " 額外 " + CommonUtil.dp2px(this, 70));

            goodsTopTv.setTextSize(20);
            goodsTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            goodsDetailTv.setTextSize(22);
            goodsDetailTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            goodsEvaluationTv.setTextSize(20);
            goodsEvaluationTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (viewId == R.id.goods_evaluation_tv) {
            goodsTopTv.setTextSize(20);
            goodsTopTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            goodsDetailTv.setTextSize(20);
            goodsDetailTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            goodsEvaluationTv.setTextSize(22);
            goodsEvaluationTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }else if (viewId == R.id.top_tv) {
            // The button is hidden at once instead of waiting for the scroll listener to drop
            // below its 2000px threshold.
            topTv.setVisibility(View.GONE);
            mBaseScrollView.scrollTo(0, 0);
        }else if (viewId == R.id.show_all_evaluation_tv||viewId==R.id.evaluation_tv) {
            // Reviews open only after product data carrying a subject id has arrived.
            if(mCommodifyBean!=null && mCommodifyBean.getGoodSubjectId()!=null){
                EvaluationReq req = new EvaluationReq();
                req.setGoodSubjectId(mCommodifyBean.getGoodSubjectId());
                IntentUtil.get().goActivity(this, EvaluationActivity.class, req);
            }
        }
    }

    /**
     * 立即购买下方显示规格
     */
    private void showGoodsPop(int type) {
        // The quantity resets to 1 and the pop is rebuilt on every open, so each open starts from
        // the current bean and the requested mode; nothing opens while the bean is null.
        cartNum = 1;
        goodsSpecsPop = null;
        if (null == goodsSpecsPop) {
            if (mCommodifyBean != null) {
                goodsSpecsPop = new GoodsSpecsPop(this, mCommodifyBean, type);
                // 显示方式
                goodsSpecsPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
                goodsSpecsPop.setOnClickListener(this);
            }
        }
        if (null != goodsSpecsPop) {
            goodsSpecsPop.showPopupWindow();
        }
    }

    // 服务
    private void showServicePop() {
        // Unlike the spec pop, the service pop is built once and reused on later opens; its
        // confirm only dismisses it.
        if (null == servicePop) {
            if (mCommodifyBean != null) {
                servicePop = new ServicePop(this, mCommodifyBean);
                // 显示方式
                servicePop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
                servicePop.setOnClickListener(new ServicePop.OnClickListener() {

                    @Override
                    public void serviceConfirm() {
                        servicePop.dismiss();
                    }
                });
            }
        }
        if (null != servicePop) {
            servicePop.showPopupWindow();
        }
    }

    // 参数
    private void showParameterPop() {
        // Built once and reused like the service pop; it takes a ServicePop listener, and its
        // confirm only dismisses it.
        if (null == parameterPop) {
            if (mCommodifyBean != null) {
                parameterPop = new ParameterPop(this, mCommodifyBean);
                // 显示方式
                parameterPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
                parameterPop.setOnClickListener(new ServicePop.OnClickListener() {

                    @Override
                    public void serviceConfirm() {
                        parameterPop.dismiss();
                    }
                });
            }
        }
        if (null != parameterPop) {
            parameterPop.showPopupWindow();
        }
    }

    @Override
    public void attr(int position, int id) {
        // Any option tap recomputes the joined value and the variant id from the bean's isCheck
        // flags; position and id are not used here.
        attrUuid();
    }

    @Override
    public void modifyCartNum(int num) {
        // Latest quantity from the pop, read when confirm builds a request.
        cartNum = num;
    }

    @Override
    public void confirm(int type, String goodImg) {
        Log.d("shopdev", "cartNum  " + cartNum);
        Log.d("shopdev", "goodAttrValue  " + goodAttrValue);
        // Every attribute needs a checked option before anything happens; otherwise the pop stays
        // open while a toast names the missing attribute.
        if (!isSelectedAttr()) {
            return;
        }
        // The pop is dismissed before the login check, so a signed-out user loses the open pop on
        // the way to login.
        goodsSpecsPop.dismiss();
        switch (type) {
            case ADD_CART_TYPE:
                if (!AccountManager.isLogin()) {
                    reLogin();
                    return;
                }
                AddCartReq req = new AddCartReq();
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                // itemGoodId and goodAttrValue come from the last attrUuid run. They are empty if
                // no option tap happened or no variant matched.
                req.setGoodId(itemGoodId);
                req.setGoodName(mCommodifyBean.getGoodSubject().getGoodName());
                req.setGoodImg(goodImg);
                req.setGoodAttrValue(goodAttrValue);
                req.setGoodNum(cartNum);
                mPresenter.addUserShoppingCart(req);
                break;
            case BUY_TYPE:
                if (!AccountManager.isLogin()) {
                    reLogin();
                    return;
                }
                OrderReq reqModel = new OrderReq();
                reqModel.setGoodId(itemGoodId);
                // The order request takes the quantity as a string, hence the concatenation; the
                // order screen receives the request to act on.
                reqModel.setGoodNum("" + cartNum);
                reqModel.setUserId(AccountManager.getAccountInfo().getUuid());
                reqModel.setFromType(BaseConstant.BUY_TO_ORDER);
                reqModel.setAttrValues(goodAttrValue);
                IntentUtil.get().goActivity(this, OrderActivity.class, reqModel);
                break;
            // ATTR_TYPE lands here: the choice is recorded and the pop closes with no request.
            default:
                break;
        }
    }

    // 规格Id拼接
    private String attrUuid() {
        // Both are cleared first so that a stale variant id never survives a new selection.
        goodAttrValue = "";
        itemGoodId = "";
        if (mCommodifyBean == null) {
            return "";
        }
        // For example, checked values Red in the first attribute and XL in the second give
        // "Red,XL," during the loop; the order of the attribute list sets the order in the string.
        for (CommodifyBean.GoodSubjectBean.AttrListBean attrBean : mCommodifyBean.getGoodSubject().getAttrList()) {
            for (CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean listBean : attrBean.getToList()) {
                // 选中
                if (listBean.getIsCheck() == 1) {
                    goodAttrValue = goodAttrValue + listBean.getAttrValue() + ",";
                }
            }
        }
        // Drops the trailing comma, so "Red,XL," becomes "Red,XL"; with nothing checked the value
        // stays empty.
        if (goodAttrValue.length() > 1) {
            goodAttrValue = goodAttrValue.substring(0, goodAttrValue.length() - 1);
        }
        // The joined value must equal attrsValue exactly, including order and separator. If
        // several entries match, the last one wins. itemGoodId is cleared above, so it stays empty
        // when nothing matches the checked values.
        for (CommodifyBean.AttrDataBean dataBean : mCommodifyBean.getAttrData()) {
            Log.d("cuckoo", "attrUuid:goodAttrValue " + goodAttrValue + "getAttrsValue" + dataBean.getAttrsValue());
            if (goodAttrValue.equals(dataBean.getAttrsValue())) {
                itemGoodId = dataBean.getGoodId();
                Log.d("cuckoo", "attrUuid:itemGoodId " + itemGoodId);
            }
        }
        return goodAttrValue;
    }

    // 是否以选中规格
    private boolean isSelectedAttr() {
        // Without data no selection is possible, so confirm stops without a message.
        if (mCommodifyBean == null) {
            return false;
        }
        // Walks the attributes in list order and stops at the first one with no checked option,
        // showing its name in a toast. An empty attribute list passes, while an attribute with no
        // options fails.
        for (CommodifyBean.GoodSubjectBean.AttrListBean attrBean : mCommodifyBean.getGoodSubject().getAttrList()) {
            boolean isSelect = false;
            for (CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean listBean : attrBean.getToList()) {
                // 选中
                if (listBean.getIsCheck() == 1) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                ToastUtil.show("请选择" + attrBean.getAttrName());
                // isSelect is false at this point, so this returns false.
                return isSelect;
            }
        }
        return true;
    }
}
