/*
 * Shows a popup for picking a product's spec values and quantity, with price, stock and image
 * following the pick. The three-argument constructor binds the views, fills them from the product,
 * builds the spec list and wires the quantity field. attrUuid reads the checked values to set the
 * title, image, price and stock, and runs again after every spec tap. Quantity changes from
 * typing, the plus and minus icons or the keyboard action go to modifyCartNum, and the confirm,
 * add-cart and buy buttons call confirm with a buy type and the current image URL.
 */
package com.shop.commodity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.base.util.ImageHelperUtil;
import com.shop.base.view.image.ShowImageListActivity;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.GoodsSpecsPopAdapter;
import com.shop.commodity.bean.CommodifyBean;
import com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class GoodsSpecsPop extends BasePopupWindow {

    @BindView(R2.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R2.id.mTvNumber)
    EditText mTvNumber;
    @BindView(R2.id.mTvStore)
    TextView mTvStore;
    @BindView(R2.id.mIvPic)
    ImageView mIvPic;
    @BindView(R2.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R2.id.mIvNumIncrease)
    ImageView mIvNumIncrease;
    @BindView(R2.id.mIvNumDecrease)
    ImageView mIvNumDecrease;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.attrRv)
    RecyclerView attrRv;
    @BindView(R2.id.buy_tv)
    TextView buyTv;
    @BindView(R2.id.add_cart_tv)
    TextView addCartTv;
    @BindView(R2.id.attr_in_ll)
    LinearLayout attrInLl;

    private Context context;


    private GoodsSpecsPopAdapter mGoodsSpecsPopAdapter;

    private CommodifyBean productDetail;

    private OnClickListener onClickListener;

    //商品缩略图
    private String titlePic;

    //当前buytype
    private int buyType;

    // The stock the stock label shows, the ceiling of the quantity.
    private int stock;


    /**
     * Only calls super; views are bound only in the three-argument constructor, so the fields stay
     * null when this one is used alone.
     */
    public GoodsSpecsPop(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    public GoodsSpecsPop(Context context, CommodifyBean productDetail, int buyType) {
        this(context);
        this.context = context;
        this.productDetail = productDetail;
        this.buyType = buyType;
        ButterKnife.bind(this, getContentView());
        // ATTR_TYPE shows the add-cart and buy pair and hides the single confirm button; any other
        // type shows confirm, which later reports this buyType.
        if (this.buyType == CommodityDetailActivity.ATTR_TYPE ){
            attrInLl.setVisibility(View.VISIBLE);
            mTvConfirm.setVisibility(View.GONE);
        }else {
            attrInLl.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.VISIBLE);
        }


        stock = productDetail.getStock();
        mTvStore.setText(String.format(Locale.CHINA, "库存%d件", stock));

        mTvPrice.setText(String.format(Locale.CHINA, "￥%s", productDetail.getIntervalPriceMin()));
        // The first banner is the starting image, so the banner list needs at least one entry;
        // attrUuid may replace it with a SKU image.
        ImageHelperUtil.loadRoundedImage(context, productDetail.getGoodSubject().getBannerList().get(0).getUrl(), mIvPic);
        titlePic = productDetail.getGoodSubject().getBannerList().get(0).getUrl();

        setAttrRv(productDetail);

        mTvNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text is not reported. Returning false leaves the action unconsumed, so the
                // editor's default handling still runs.
                if (mTvNumber.getText().toString().equals("")) {
                    return false;
                }
                Log.d("cuckoo","onEditorAction: " + Integer.parseInt(mTvNumber.getText().toString()));
                onClickListener.modifyCartNum(Integer.parseInt(mTvNumber.getText().toString()));
                return false;
            }
        });
        mTvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the setText in changeNum; an empty field is not
                // reported, so the listener keeps the last number.
                if (!mTvNumber.getText().toString().equals("")) {
                    onClickListener.modifyCartNum(Integer.parseInt(mTvNumber.getText().toString()));
                }
            }
        });
        // Runs once up front so values already checked in the data set the title, image and price
        // before any tap.
        attrUuid();
    }

    private void setAttrRv(CommodifyBean productDetail){
        attrRv.setLayoutManager(new LinearLayoutManager(context));
        mGoodsSpecsPopAdapter = new GoodsSpecsPopAdapter(context,productDetail.getGoodSubject().getAttrList(),productDetail.getAttrData());
        attrRv.setAdapter(mGoodsSpecsPopAdapter);

        mGoodsSpecsPopAdapter.setOnItemClickListener(new GoodsSpecsPopAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int attrPosition, int valuePosition) {
                // The listener hears the tapped positions first; attrUuid then re-reads the
                // isCheck flags of the same attribute list handed to the adapter.
                onClickListener.attr(attrPosition, valuePosition);
                attrUuid();
            }
        });
    }

    /**
     * Rebuilds the header from the isCheck flags: a checked value with a SKU image swaps in that
     * image, and each attribute with no checked value is listed in the prompt title.
     */
    private void attrUuid() {
        if (productDetail == null) {
            return;
        }
        String unchosenAttrs = "";//尚未选规格的
        String chosenAttrs = "";//已选规格
        String goodAttrValue = "";//已选属性值,逗号分隔
        //先变属性

        for (CommodifyBean.GoodSubjectBean.AttrListBean attrListBean : productDetail.getGoodSubject().getAttrList()) {
            boolean chosen = false;
            for (CommodifyBean.GoodSubjectBean.AttrListBean.ToListBean value : attrListBean.getToList()) {
                if (value.getIsCheck() == 1) {
                    if (value.getSkuUrl() != null) {
                        ImageHelperUtil.loadRoundedImage(context,value.getSkuUrl(),mIvPic);
                        titlePic = value.getSkuUrl();
                    }
                    // Values are joined in attribute order, each followed by a comma, e.g.
                    // "Red,XL,".
                    goodAttrValue += value.getAttrValue() + ",";
                    chosenAttrs += "\"" + value.getAttrValue() + "\" ";
                    chosen = true;
                }

            }
            if (!chosen) {
                unchosenAttrs += attrListBean.getAttrName() + " ";
            }
        }
        // Any unchosen attribute wins: the title asks for the missing ones, and only when all are
        // chosen does it list the picked values in quotes.
        if (!unchosenAttrs.equals("")) {
            mTvTitle.setText("请选择 " + unchosenAttrs);
            } else {
            mTvTitle.setText("已选： " + chosenAttrs);
            }
        // Drops the trailing comma, turning "Red,XL," into "Red,XL"; an empty string is left as
        // is.
        if (goodAttrValue.length() > 1){
         goodAttrValue = goodAttrValue.substring(0, goodAttrValue.length()-1);
        }
        Log.d("cuckoo","attrUuid: " + goodAttrValue);

        //后变价格
        for (CommodifyBean.AttrDataBean attrDataBean : productDetail.getAttrData()) {
            Log.d("cuckoo","equals:  "+ attrDataBean.getAttrsValue() +  " goodAttrValue " + goodAttrValue);
            // Exact string match, so the joined values must match attrsValue character for
            // character and in the same order; on the first match the SKU price and stock win and
            // the loop ends.
            if (attrDataBean.getAttrsValue().equals(goodAttrValue)) {
                mTvPrice.setText(String.format(Locale.CHINA, "￥%s", attrDataBean.getPrice()));
                stock = attrDataBean.getStock();
                mTvStore.setText(String.format(Locale.CHINA, "库存%d件", stock));
                return;
            }
            // Runs for each non-matching entry before a match, resetting the price to the
            // product's minimum; when nothing matches, the price ends there while stock and its
            // label keep their last value.
            mTvPrice.setText(String.format(Locale.CHINA, "￥%s", productDetail.getIntervalPriceMin()));
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_goods_specs);
    }


    /**
     * The annotation needs the constant R2 ids, while the runtime check below compares view ids
     * with R.
     */
    @OnClick({R2.id.mTvConfirm, R2.id.mIvNumIncrease, R2.id.mIvNumDecrease, R2.id.add_cart_tv,R2.id.buy_tv,R2.id.mIvPic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mTvConfirm ) {
            // The single confirm button passes the type this popup was opened with.
            onClickListener.confirm(buyType, titlePic);

        } else if (id == R.id.mIvNumIncrease) {
            changeNum(1);

        } else if (id == R.id.mIvNumDecrease) {
            changeNum(0);

        } else if (id == R.id.add_cart_tv) {
            onClickListener.confirm(CommodityDetailActivity.ADD_CART_TYPE, titlePic);

        } else if (id == R.id.buy_tv) {
            onClickListener.confirm(CommodityDetailActivity.BUY_TYPE,titlePic);

        }else if (id == R.id.mIvPic){
            // Opens the image list with only the current image, titlePic, at index 0.
            ArrayList<String> paths = new ArrayList<>();
            paths.add(titlePic);
            Intent intent = new Intent(context, ShowImageListActivity.class);
            intent.putStringArrayListExtra("paths", paths);
            intent.putExtra("index", 0);
            context.startActivity(intent);
        }
    }

    /**
     * @param mode 0减号1加号
     */
    private void changeNum(int mode) {
        String num = mTvNumber.getText().toString();
        // An empty field counts as the floor, 1. The ceiling is the stock the pop shows, the
        // product's until the checked values match a SKU.
        int count = num.isEmpty() ? 1 : Integer.parseInt(num);
        // Example with stock 3: minus at 1 shows a toast and keeps 1, plus at 3 shows a toast and
        // keeps 3, plus at 2 gives 3.
        if (mode == 0) {
            //减
            if (count == 1) {
                ToastUtils.showShort("最少购买一件哦");
            } else {
                count -= 1;
            }
        } else {
            //加
            if (count >= stock) {
                ToastUtils.showShort("对不起，库存不足");
            } else {
                count += 1;
            }
        }
        // Writes the count back, which also fires the text watcher.
        mTvNumber.setText(String.format(Locale.CHINA, "%d", count));
        onClickListener.modifyCartNum(Integer.parseInt(mTvNumber.getText().toString()));
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void attr(int attrPosition, int valuePosition);

        //buyType 0加购物车 1马上购买
        void confirm(int buyType, String titlePic);

        /**
         * Receives the quantity as an int parsed from the number field.
         */
        void modifyCartNum(int num);
    }

}
