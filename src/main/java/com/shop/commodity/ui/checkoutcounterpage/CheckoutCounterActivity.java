/*
 * Checkout screen where the user picks a bank card or another payment method and pays for one
 * order. initView reads the price and order id from the intent. Each onResume requests the user's
 * cards; that answer then requests the enabled payment types, and payTypeList rebuilds the card
 * list in place. Taps in either list set payType and currentPosition, and onViewClicked reads both
 * to choose the presenter call. The answers come back through the View methods, which start the
 * Alipay, WeChat, BankABCCaller or SMS-code flow. On success the flow opens PaySuccessActivity and
 * closes every activity registered with CommodityManager.
 */
package com.shop.commodity.ui.checkoutcounterpage;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.example.caller.BankABCCaller;
import com.example.pay.ui.addcardpage.AddCardActivity;
import com.shop.base.data.AccountManager;
import com.shop.base.model.BaseNetModel;
import com.shop.base.mvp.BaseMvpActivity;
import com.shop.base.util.AppUtil;
import com.shop.base.util.IntentUtil;
import com.shop.base.util.JumpUtil;
import com.shop.base.util.ToastUtil;
import com.shop.base.view.dialog.CommonDialog;
import com.shop.commodity.R;
import com.shop.commodity.R2;
import com.shop.commodity.adapter.BankAdapter;
import com.shop.commodity.adapter.PayStatusListAdapter;
import com.shop.commodity.bean.BankBean;
import com.shop.commodity.bean.PayResult;
import com.shop.commodity.bean.PayTypeListBean;
import com.shop.commodity.bean.WxPayBean;
import com.shop.commodity.manager.CommodityManager;
import com.shop.commodity.request.PayGoodsReq;
import com.shop.commodity.request.PayInfoReq;
import com.shop.commodity.ui.paysuccesspage.PaySuccessActivity;
import com.shop.commodity.view.CodeDialog;
import com.shop.commodity.view.PayPop;
import com.shop.user.request.OrderOperatReq;
import com.shop.user.request.UserReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class CheckoutCounterActivity extends BaseMvpActivity<CheckoutCounterPresent> implements CheckoutCounterContract.View {
    @BindView(R2.id.mTvLeft)
    TextView mTvLeft;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mTvRight)
    TextView mTvRight;
    @BindView(R2.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R2.id.add_card_tv)
    SuperTextView addCardTv;
    @BindView(R2.id.add_new_card_ll)
    LinearLayout addNewCardLl;
    @BindView(R2.id.rv)
    RecyclerView mRecycleView;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.pay_rv)
    RecyclerView payRv;
    @BindView(R2.id.new_pay_status_ll)
    LinearLayout payTypeLl;
    /**
     * Rows that the card RecyclerView shows. The click handlers, the popup and payDialog all index
     * this list with currentPosition. payTypeList rebuilds it in place from mBankBeanList.
     */
    private List<BankBean> mmDatas = new ArrayList<>();
    /**
     * Copy of the cards as the server sent them, kept so payTypeList can refill mmDatas after
     * clearing it.
     */
    private List<BankBean> mBankBeanList = new ArrayList<>();
    /**
     * Starts empty so the card click handlers can loop over it before the pay-type answer arrives.
     * payTypeList then replaces it with the server's pay list.
     */
    private List<PayTypeListBean.PayListBean> mPayListBean = new ArrayList<>();
    private PayStatusListAdapter mPayStatusListAdapter;
    private BankAdapter mBankAdapter;
    /**
     * Index of the last tapped row. It points into mmDatas after a card choice (payType 3 or 4)
     * and into mPayListBean after any other method; only the card branches read it.
     */
    private int currentPosition;
    /**
     * The starting value 1001 matches no branch in onViewClicked, so pressing confirm before any
     * choice shows the choose-a-method toast.
     */
    private int payType = 1001;// 0支付宝 1 微信 2 云闪付 3 通联支付 4 农行
    private PayPop payPop;
    /**
     * thpinfo holds the data from the allinPay answer and is sent back with both the SMS code
     * confirmation and the resend request.
     */
    private String totalPrice,orderId,thpinfo = "";
    /**
     * The what value that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout_counter;
    }

    @Override
    public void initView() {
        // Registering here is what lets finishAllActivity close this screen along with the rest of
        // the order flow once payment succeeds.
        CommodityManager.getInstance().addActivity(this);
        mPresenter = new CheckoutCounterPresent();
        mPresenter.attachView(this);
        mTvTitle.setText(R.string.shouyantai);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.order_center);
        totalPrice = getIntent().getStringExtra("PAY_PRICE");
        // Worked indexes for content "应付 ¥12.50": 0–2 covers the two label characters, drawn dark
        // grey. 0–4 covers the label, the space and ¥, at size 50. 4 to the end is the amount, at
        // size 120.
        String content = "应付 ¥" + totalPrice;
        Spannable span = new SpannableString(content);
        span.setSpan(new AbsoluteSizeSpan(50), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(120), 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPriceTv.setText(span);
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so a card added in AddCardActivity appears once the
        // user comes back.
        UserReq req = new UserReq();
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        mPresenter.getBankCardList(req);

        // When this extra is present, the text after the first '&' is passed as stt to the success
        // screen. The card list request above is still sent.
        String ff = getIntent().getStringExtra("from_bankabc_param");

        if (ff != null){
            final String[] result = ff.split("&");
            OrderOperatReq operatReq = new OrderOperatReq();
            operatReq.setOrderId(orderId);
            operatReq.setUserId(AccountManager.getAccountInfo().getUuid());
            operatReq.setStt(result[1]);
            IntentUtil.get().goActivity(this, PaySuccessActivity.class, operatReq);
            CommodityManager.getInstance().finishAllActivity();
        }
        Log.d("银行回调", "param   " + ff);


        super.onResume();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.defaultShowConnectError();
    }

    @Override
    public void aliPay(BaseNetModel result) {
        // Passes the string form of the data to the overload that runs the Alipay task off the
        // main thread.
        aliPay(result.getData().toString());

    }

    @Override
    public void getBankCardList(BaseNetModel<List<BankBean>> result) {
        // Both lists receive the same cards. mmDatas is the one shown and later rebuilt;
        // mBankBeanList stays as its source.
        mmDatas.clear();
        mmDatas.addAll(result.getData());

        mBankBeanList.clear();
        mBankBeanList.addAll(result.getData());


        mBankAdapter = new BankAdapter(getApplicationContext(), mmDatas, 1);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecycleView.setAdapter(mBankAdapter);
        // Choosing a card clears every card check and every pay-method check, so only one choice
        // shows across both lists. The literal name "农业银行" selects payType 4; any other card
        // selects 3.
        mBankAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                for (BankBean bean : mmDatas) {
                    bean.setCheck(false);
                }
                mmDatas.get(position).setCheck(true);
                mBankAdapter.notifyDataSetChanged();

                for (PayTypeListBean.PayListBean bean : mPayListBean) {
                    bean.setCheck(false);
                }
                if (mPayStatusListAdapter != null) {
                    mPayStatusListAdapter.notifyDataSetChanged();
                }

                if (mmDatas.get(position).getBankName().equals("农业银行")){
                    payType = 4;
                }else {
                    payType = 3;
                }

                currentPosition = position;
            }
        });

        // Payment types are requested only after the cards arrive, because payTypeList rebuilds
        // mmDatas from mBankBeanList.
        UserReq req = new UserReq();
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        mPresenter.payTypeList(req);

    }

    @Override
    public void payTypeList(BaseNetModel<PayTypeListBean> result) {
        // 添加顶部数据

        mmDatas.clear();


        // Index 0 of getTopPayList decides whether a row named "农业银行" is added first. Index 1
        // decides whether the saved cards follow, so the list must hold at least two entries.
        // Example: both statuses "1" with cards A and B gives [农业银行, A, B]; only index 1 gives [A,
        // B].
        if (result.getData().getTopPayList().get(0).getStatus().equals("1")){
            BankBean bean = new BankBean();
            bean.setBankName("农业银行");
            mmDatas.add(bean);
        }
        if (result.getData().getTopPayList().get(1).getStatus().equals("1")){
            mmDatas.addAll(mBankBeanList);
        }else {
            // When saved cards are switched off, both entry points for adding a card are hidden as
            // well.
            addNewCardLl.setVisibility(View.GONE);
            addCardTv.setVisibility(View.GONE);
        }


        mBankAdapter.notifyDataSetChanged();
        // A card tapped before this answer came has moved down by the rows added above it.
        for (int i = 0; i < mmDatas.size(); i++) {
            if (mmDatas.get(i).isCheck()) {
                currentPosition = i;
            }
        }


        // 组装支付方式数据
        if (!result.getData().getTopPayList().get(0).getStatus().equals("1") && !result.getData().getTopPayList().get(1).getStatus().equals("1")){
            // Hidden only when both top entries are off, because the card list above is then
            // empty.
            payTypeLl.setVisibility(View.GONE);
        }
        // The card click handlers and the popup loop over this list when they clear method checks,
        // so it has to be replaced before the new adapter goes in.
        mPayListBean = result.getData().getPayList();

        mPayStatusListAdapter = new PayStatusListAdapter(getApplicationContext(), result.getData().getPayList());
        payRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        payRv.setAdapter(mPayStatusListAdapter);
        mPayStatusListAdapter.setOnItemClickListener(new PayStatusListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                // Picking a method clears all card checks, mirroring the card handler, so the two
                // lists never both show a choice.
                for (PayTypeListBean.PayListBean bean : mPayListBean) {
                    bean.setCheck(false);
                }
                mPayListBean.get(position).setCheck(true);
                mPayStatusListAdapter.notifyDataSetChanged();

                for (BankBean bean : mmDatas) {
                    bean.setCheck(false);
                }
                mBankAdapter.notifyDataSetChanged();

                // Only these three names set payType. Any other name leaves the earlier payType in
                // place, even though its row now shows as checked.
                if (mPayListBean.get(position).getBankName().equals("支付宝")) {
                    payType = 0;
                } else if (mPayListBean.get(position).getBankName().equals("微信支付")) {
                    payType = 1;
                } else if (mPayListBean.get(position).getBankName().equals("云闪付")) {
                    payType = 2;
                }

                currentPosition = position;
            }
        });

    }

    @Override
    public void allinPay(BaseNetModel result) {
        // The answer's data is kept as thpinfo, and the SMS code dialog then lets the user confirm
        // the card payment.
        thpinfo = result.getData().toString();
        payDialog();
    }

    @Override
    public void allinPayAgreeConfirm(BaseNetModel result) {
        // Reached once the presenter delivers the confirm answer. It opens the success screen for
        // this order and closes the whole registered flow.
        OrderOperatReq req = new OrderOperatReq();
        req.setOrderId(orderId);
        req.setUserId(AccountManager.getAccountInfo().getUuid());
        IntentUtil.get().goActivity(this, PaySuccessActivity.class, req);
        CommodityManager.getInstance().finishAllActivity();
    }

    @Override
    public void abcPay(BaseNetModel result) {
        // 调用农行掌银支付
        if (BankABCCaller.isBankABCAvaiable(this)) {
            // Passes the result data and this activity's own class name to
            // BankABCCaller.startBankABC. When the caller reports it unavailable, only a toast is
            // shown.
            BankABCCaller.startBankABC(this, "com.shopping.wudou", "com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity", "pay", result.getData().toString());
        } else {
            ToastUtil.show("没安装农行掌银，或已安装农行掌银版本不支持");
        }
    }

    @Override
    public void wxPay(BaseNetModel<WxPayBean> result) {
        // The app id from the server both registers the API and fills the request. This class does
        // not read back the outcome of the WeChat payment.
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp(result.getData().getAppid());

        PayReq request = new PayReq();
        request.appId = result.getData().getAppid();
        request.partnerId = result.getData().getPartnerid();
        request.prepayId = result.getData().getPrepayid();
        request.packageValue = result.getData().getPackAge();
        request.nonceStr = result.getData().getNoncestr();
        request.timeStamp = result.getData().getTimestamp();
        request.sign = result.getData().getSign();
        api.sendReq(request);
    }

    /**
     * Nothing happens on the resend answer; the code dialog opened by payDialog stays open for
     * input.
     */
    @Override
    public void allinPaysmsagree(BaseNetModel result) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The no-argument Handler binds to the thread that creates the activity. The Alipay result
     * posted from the worker thread is therefore handled where toasts and navigation can run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show(getString(R.string.pay_success));
                        OrderOperatReq req = new OrderOperatReq();

                        req.setOrderId( orderId );
                        req.setUserId( AccountManager.getAccountInfo().getUuid() );
                        IntentUtil.get().goActivity( CheckoutCounterActivity.this, PaySuccessActivity.class,req );
                        //清除全部订单界面
                        CommodityManager.getInstance().finishAllActivity();

                    } else {
                        // Any status other than "9000" only shows the failure toast and leaves the
                        // user on the checkout screen.
                        ToastUtil.show(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void aliPay(String info) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CheckoutCounterActivity.this);
                // payV2 blocks until the Alipay flow ends. That is why it runs on a new thread and
                // posts its result to mHandler instead of returning it.
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press opens the leave dialog, so holding the key
        // does not stack dialogs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            initDialog();
        }
        return false;
    }

    private void initDialog() {
        CommonDialog dialog = new CommonDialog(this);
        // The positive button keeps the user here. The negative button only finishes this screen;
        // nothing is sent about the order.
        dialog.setMessage("您的订单在30分钟内未支付将被取消，请尽快完成支付。").setTitle("确认要离开收银台？")
                .setPositive("继续支付").setNegtive("确认离开").setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    private void payDialog() {
        CodeDialog dialog = new CodeDialog(this);
        dialog.setPrice(totalPrice).setOnClickBottomListener(new CodeDialog.OnClickBottomListener() {
            @Override
            public void sureClick(String code) {
                PayInfoReq req = new PayInfoReq();
                // currentPosition indexes mmDatas here because this dialog is reached only through
                // the payType 3 branch, which is set by a card choice.
                req.setBankId(mmDatas.get(currentPosition).getUuid());
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                req.setSmscode(code);
                req.setThpinfo(thpinfo);

                mPresenter.allinPayAgreeConfirm(req);
                dialog.dismiss();
            }

            @Override
            public void reSms() {
                PayInfoReq req = new PayInfoReq();
                // A resend sends the same card, order and thpinfo as a confirmation, just without
                // an SMS code.
                req.setBankId(mmDatas.get(currentPosition).getUuid());
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                req.setThpinfo(thpinfo);

                mPresenter.allinPaysmsagree(req);

            }

            @Override
            public void closeDialog() {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick({R2.id.mIvLeft, R2.id.confirm_tv, R2.id.mTvRight, R2.id.add_new_card_ll, R2.id.add_card_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The title bar's left icon and the hardware back key lead to the same leave dialog.
        if (id == R.id.mIvLeft) {
            initDialog();
        } else if (id == R.id.mTvRight) {
            JumpUtil.jumpToOrderPage(this, 0);
            finish();
        } else if (id == R.id.add_new_card_ll) {
            IntentUtil.get().goActivity(this, AddCardActivity.class);
        } else if (id == R.id.confirm_tv) {
            // The last tap in either list, through payType, decides which request is sent. Each
            // answer comes back through the matching View method above.
            if (payType == 0){
                // 支付宝支付
                if (!AppUtil.isAliPayInstalled(this)){
                    ToastUtil.show("您未安装支付宝");
                    return;
                }
                PayGoodsReq req = new PayGoodsReq();
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                mPresenter.aliPay(req);
            }else if (payType == 1){
                if (!AppUtil.isWeixinAvilible(this)){
                    ToastUtil.show("您未安装微信");
                    return;
                }
                PayGoodsReq req = new PayGoodsReq();
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                mPresenter.wxPay(req);
            }else if (payType == 2){

            }else if (payType == 3){
                PayInfoReq req = new PayInfoReq();
                req.setBankId(mmDatas.get(currentPosition).getUuid());
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                mPresenter.allinPay(req);
            }else if (payType == 4){

                // No bank id is sent for payType 4, so the row added in payTypeList, which has no
                // uuid set, works here too.
                PayInfoReq req = new PayInfoReq();
                req.setOrderId(orderId);
                req.setUserId(AccountManager.getAccountInfo().getUuid());
                mPresenter.abcPay(req);
            }else {
                // Reached while payType still holds its starting 1001, that is, before any row was
                // tapped.
                ToastUtil.show("请选择支付方式");
            }


        } else if (id == R.id.add_card_tv) {
            showPayPop();
        }
    }


    private void showPayPop() {
        // The popup is built once with the mmDatas list. payTypeList refills that same list object
        // rather than replacing it.
        if (payPop == null) {
            if (mmDatas != null) {
                payPop = new PayPop(this, mmDatas);
                payPop.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
            }
        }
        if (payPop != null)
            payPop.showPopupWindow();
        // The listener is set on every show. choose applies the same rules as the card list's own
        // click handler.
        payPop.setOnClickListener(new PayPop.OnClickListener() {
            @Override
            public void choose(int postion) {
                for (BankBean bean : mmDatas) {
                    bean.setCheck(false);
                }
                mmDatas.get(postion).setCheck(true);
                mBankAdapter.notifyDataSetChanged();

                for (PayTypeListBean.PayListBean bean : mPayListBean) {
                    bean.setCheck(false);
                }
                if (mPayStatusListAdapter != null) {
                    mPayStatusListAdapter.notifyDataSetChanged();
                }

                if (mmDatas.get(postion).getBankName().equals("农业银行")){
                    payType = 4;
                }else {
                    payType = 3;
                }

                currentPosition = postion;
            }

            @Override
            public void addNewCard() {
                IntentUtil.get().goActivity(CheckoutCounterActivity.this, AddCardActivity.class);
                // The popup closes after AddCardActivity starts. The new card shows up through the
                // reload in onResume.
                payPop.dismiss();
            }

            @Override
            public void back() {
                payPop.dismiss();
            }
        });
    }
}
