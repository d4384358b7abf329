/*
 * Fills in an order before payment. It loads an order preview for goods bought directly or taken
 * from the cart, shows the delivery address, goods and totals, lets the user pick another address,
 * and sends the order confirmation. initData chooses the preview request from the launching
 * OrderReq's fromType. The reply's token, total price, area and address are stored in fields and
 * read again when the pay button builds the OrderConfirmReq. A confirmed order opens
 * CheckoutCounterActivity with the price and order id, and this screen closes.
 */
package com.shop.commodity.ui.orderpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.shop.base.basepacket.BaseConstant;
import com.shop.base.data.AccountManager;
import com.shop.base.data.AddressBean;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.OrderAdapter;
import com.shop.commodity.bean.GetOrderBean;
import com.shop.commodity.bean.OrderBean;
import com.shop.commodity.manager.CommodityManager;
import com.shop.commodity.request.OrderConfirmReq;
import com.shop.commodity.request.OrderReq;
import com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity;
import com.shop.user.ui.addresspage.AddressActivity;

import java.util.List;
import java.util.Locale;

public class OrderActivity extends BaseMvpActivity<OrderPresent> implements OrderContract.View {


    /**
     * Request code for the address picker; onActivityResult accepts only a result that carries
     * both this code and ADDRESS_RESULT_OK.
     */
    public static final int ADDRESS_CHOOSE_REQUEST_CODE = 200;
    /**
     * Launch request read in initData; its fromType selects both the preview request and which
     * goods fields go into the confirmation.
     */
    private OrderReq mOrderReq;
    private OrderAdapter mOrderAdapter;
    // token，订单确认接口需要
    private String token = "";
    /**
     * Total price text from the latest preview reply, shown on screen and later passed to the
     * checkout as PAY_PRICE; it stays empty until a preview arrives.
     */
    private String totalPrices = "";

    // 订单确认接口需要
    private String area;
    // 订单确认接口需要
    private String address;

    @BindView(R2.id.mIvLeft)
    ImageView mIvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.area_tv)
    TextView areaTv;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.total_price)
    TextView totalPrice;
    @BindView(R2.id.pay_tv)
    TextView payTv;
    @BindView(R2.id.order_rv)
    RecyclerView orderRv;
    @BindView(R2.id.total_count)
    TextView totalCountTv;
    @BindView(R2.id.choose_address_ll)
    LinearLayout chooseAddressLl;
    @BindView(R2.id.no_address_ll)
    LinearLayout noAddressLl;
    @BindView(R2.id.goods_price_tv)
    SuperTextView goodsPriceTv;


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_order;
    }

    @Override
    public void initView() {
        CommodityManager.getInstance().addActivity(this);
        // The presenter is created and attached before initData, which sends a request through it
        // at once.
        mPresenter = new OrderPresent();
        mPresenter.attachView(this);
        initData();
        mTvTitle.setText(R.string.write_order);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        mOrderReq = IntentUtil.getParcelableExtra(this);
        Log.d("cuckoo", "initData: " + mOrderReq.getFromType());

        // A fromType that is neither BUY_TO_ORDER nor CART_TO_ORDER sends no request, so the
        // address, goods and totals keep their layout defaults.
        if (mOrderReq.getFromType() == BaseConstant.BUY_TO_ORDER) {
            mPresenter.buyNowOrder(mOrderReq);
        } else if (mOrderReq.getFromType() == BaseConstant.CART_TO_ORDER) {
            mPresenter.cartNowOrder(mOrderReq);
        }

    }

    @Override
    public void onError(Throwable e) {
        // Only a toast is shown; values stored from an earlier preview are left as they were.
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void buyNowOrder(BaseNetModel<OrderBean> orderBean) {
        if (orderBean.getData().getAddressEntity() != null) {
            chooseAddressLl.setVisibility(View.VISIBLE);
            noAddressLl.setVisibility(View.GONE);

            areaTv.setText(orderBean.getData().getAddressEntity().getArea() +
                    orderBean.getData().getAddressEntity().getAddress());
            area = orderBean.getData().getAddressEntity().getArea();
            address = orderBean.getData().getAddressEntity().getAddress();
            nameTv.setText(orderBean.getData().getAddressEntity().getConsignee());
            phoneTv.setText(orderBean.getData().getAddressEntity().getContact());
        } else {
            chooseAddressLl.setVisibility(View.GONE);
            noAddressLl.setVisibility(View.VISIBLE);
        }

        // The total is formatted into the good_price resource string for the summary, and shown
        // again with a currency sign in front in the goods-price row.
        totalPrice.setText(String.format(Locale.CHINA, getResources().getString(R.string.good_price), orderBean.getData().getTotalPrice()));
        totalPrices = orderBean.getData().getTotalPrice();

        goodsPriceTv.setRightString("¥" + totalPrices);

        totalCount(orderBean.getData().getGoodsInfoTO());
        token = orderBean.getData().getToken();

        mOrderAdapter = new OrderAdapter(this, orderBean.getData().getGoodsInfoTO());
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.setAdapter(mOrderAdapter);
    }

    /**
     * Adds up getGoodNum over all rows, so two rows with 2 and 3 items show a total of 5; an empty
     * list shows 0.
     */
    private void totalCount(List<OrderBean.GoodsInfoTOBean> list) {
        int totalCount = 0;
        for (OrderBean.GoodsInfoTOBean goodsInfoTOBean : list) {
            totalCount += goodsInfoTOBean.getGoodNum();
        }
        Log.d("cuckoo", "totalCount: " + totalCount);
        totalCountTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.total_count), totalCount));
    }

    @Override
    public void cartNowOrder(BaseNetModel<OrderBean> orderBean) {
        if (orderBean.getData().getAddressEntity() != null) {
            chooseAddressLl.setVisibility(View.VISIBLE);
            noAddressLl.setVisibility(View.GONE);

            areaTv.setText(orderBean.getData().getAddressEntity().getArea() +
                    orderBean.getData().getAddressEntity().getAddress());
            area = orderBean.getData().getAddressEntity().getArea();
            address = orderBean.getData().getAddressEntity().getAddress();
            nameTv.setText(orderBean.getData().getAddressEntity().getConsignee());
            phoneTv.setText(orderBean.getData().getAddressEntity().getContact());
        } else {
            chooseAddressLl.setVisibility(View.GONE);
            noAddressLl.setVisibility(View.VISIBLE);
        }

        totalPrice.setText(String.format(Locale.CHINA, getResources().getString(R.string.good_price), orderBean.getData().getTotalPrice()));
        totalPrices = orderBean.getData().getTotalPrice();
        goodsPriceTv.setRightString("¥" + totalPrices);

        totalCount(orderBean.getData().getGoodsInfoTO());
        token = orderBean.getData().getToken();

        mOrderAdapter = new OrderAdapter(this, orderBean.getData().getGoodsInfoTO());
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.setAdapter(mOrderAdapter);
    }

    @Override
    public void orderConfirm(BaseNetModel<GetOrderBean> orderConfirmBean) {
        // The order id comes from the confirmation reply, while the price is the one kept from the
        // preview. finish removes this screen, so leaving the checkout does not lead back to an
        // order form that was already confirmed.
        Bundle bundle = new Bundle();
        bundle.putString("PAY_PRICE", totalPrices);
        bundle.putString("ORDER_ID", orderConfirmBean.getData().getUuid());
        IntentUtil.get().goActivity(this, CheckoutCounterActivity.class, bundle);
        finish();
    }

    @Override
    public void reLogin() {
        // This screen closes before the login page opens, so after logging in the user does not
        // come back to this form.
        finish();
        JumpUtil.jumpToLoginPage(this, 0);
    }

    @OnClick({R2.id.choose_address_ll, R2.id.no_address_ll, R2.id.pay_tv, R2.id.mIvLeft})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.mIvLeft) {
            finish();
        } else if (viewId == R.id.choose_address_ll || viewId == R.id.no_address_ll) {
            // Both address rows open the same picker, tagged with ADDRESS_FROM "order"; its choice
            // comes back through onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putString("ADDRESS_FROM", "order");
            IntentUtil.get().goActivityResult(this, AddressActivity.class, ADDRESS_CHOOSE_REQUEST_CODE, bundle);
        } else if (viewId == R.id.pay_tv) {

            // The confirmation is built from screen state: the token, area and address stored from
            // the preview or the picker, and the consignee and contact read back from the
            // TextViews. If no address was ever loaded or picked, area and address are null, and
            // name and phone are whatever text those views hold.
            OrderConfirmReq orderConfirmReq = new OrderConfirmReq();
            orderConfirmReq.setUserId(AccountManager.getAccountInfo().getUuid());
            orderConfirmReq.setToken(token);
            orderConfirmReq.setConsignee(nameTv.getText().toString());
            orderConfirmReq.setContact(phoneTv.getText().toString());
            orderConfirmReq.setArea(area);
            orderConfirmReq.setAddress(address);
            orderConfirmReq.setAttrValues(mOrderReq.getAttrValues());
            // A cart order sends the plural goods ids and counts with isCartPage "1"; a buy-now
            // order puts its single goods id and count into the same fields with "0".
            if (mOrderReq.getFromType() == BaseConstant.CART_TO_ORDER) {
                orderConfirmReq.setGoodIds(mOrderReq.getGoodIds());
                orderConfirmReq.setGoodNums(mOrderReq.getGoodNums());
                orderConfirmReq.setIsCartPage("1");
            } else {
                orderConfirmReq.setGoodIds(mOrderReq.getGoodId());
                orderConfirmReq.setGoodNums(mOrderReq.getGoodNum());
                orderConfirmReq.setIsCartPage("0");
            }
            mPresenter.orderConfirm(orderConfirmReq);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen address replaces the one shown and the stored area and address, so the next pay
        // tap sends it; the token and prices are kept. Any other request code or result, such as
        // leaving the picker without choosing, changes nothing.
        if (requestCode == ADDRESS_CHOOSE_REQUEST_CODE && resultCode == BaseConstant.ADDRESS_RESULT_OK) {
            chooseAddressLl.setVisibility(View.VISIBLE);
            noAddressLl.setVisibility(View.GONE);
            AddressBean mAddressBean;
            Log.d("cuckoo", "onActivityResult: data" + data);
            mAddressBean = data.getParcelableExtra("ADDRESS_CHOOSE");
            Log.d("cuckoo", "onActivityResult: mAddressBean" + mAddressBean);
            areaTv.setText(mAddressBean.getArea() + mAddressBean.getAddress());
            nameTv.setText(mAddressBean.getConsignee());
            phoneTv.setText(mAddressBean.getContact());
            area = mAddressBean.getArea();
            address = mAddressBean.getAddress();

        }

    }
}
