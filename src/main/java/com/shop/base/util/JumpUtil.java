/*
 * Navigation helpers that target screens by fully qualified class name and start them through
 * IntentUtil.start, so the new-task rule applies here too. Each method adds the extras its target
 * expects, and those key strings must stay in sync with what the screens read.
 */
package com.shop.base.util;

import android.content.Context;
import android.content.Intent;

import com.shop.base.basepacket.BaseConstant;

/**
 * Opens the screens of the other packages by class name (base cannot import them), with the
 * extras each target reads.
 */
public class JumpUtil {

    /** int extra of the order list (com.shop.user.ui.orderpage.OrderListActivity): the tab to show (0 all, 1 to pay, 2 to receive). */
    public static final String KEY_ORDER_TAB = "order_tab";
    /** String extra of the login page: the auth code of WeChat's answer to a sign-in request. */
    public static final String KEY_WECHAT_CODE = "wechat_code";

    private static Intent intent(Context context, String className) {
        // Resolves the class inside this app's own package, taken from the context, so the target
        // must be declared in this app.
        return new Intent().setClassName(context, className);
    }

    public static void jumpToMainPage(Context context, int position) {
        // Example: position 3 puts 3 under both keys, so the main page gets the tab whether it is
        // newly created or brought back.
        Intent intent = intent(context, "com.shop.main.ui.mainpage.MainActivity");
        // initView reads "position", onNewIntent reads "KEY_TYPE".
        intent.putExtra("position", position);
        intent.putExtra("KEY_TYPE", position);
        IntentUtil.start(context, intent);
    }

    public static void jumpToLoginPage(Context context, int position) {
        Intent intent = intent(context, "com.shop.login.ui.loginpage.LoginActivity");
        IntentUtil.start(context, intent);
    }

    /** Hands WeChat's auth code to the login page that asked for it (or a new one). */
    public static void jumpToWeChatLogin(Context context, String code) {
        Intent intent = intent(context, "com.shop.login.ui.loginpage.LoginActivity");
        intent.putExtra(KEY_WECHAT_CODE, code);
        // If a login page is already in the task, the screens above it close and it receives this
        // intent through onNewIntent instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtil.start(context, intent);
    }

    /**
     * @param type 1 changes the password, anything else recovers a forgotten one
     */
    public static void jumpToForgetPasswordPage(Context context, int type) {
        Intent intent = intent(context, "com.shop.login.ui.forgetpassword.ForgetPasswordActivity");
        // This key is fixed by the target screen and must not be renamed on one side only.
        intent.putExtra("com.wudou.forgetpassword.key", type);
        IntentUtil.start(context, intent);
    }

    public static void jumpToServiceAgreementPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.main.ui.privacy.ServiceAgreementActivity"));
    }

    public static void jumpToPryvacyPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.main.ui.privacy.PrivacyPolicyActivity"));
    }

    public static void jumpToCommodityPage(Context context, String goodId) {
        Intent intent = intent(context, "com.shop.commodity.ui.commoditydetailpage.CommodityDetailActivity");
        // The goods id travels as commodity_uuid, and a null goodId is put as well and reaches the
        // target as null.
        intent.putExtra("commodity_uuid", goodId);
        IntentUtil.start(context, intent);
    }

    public static void jumpToOrderPage(Context context, int tab) {
        Intent intent = intent(context, "com.shop.user.ui.orderpage.OrderListActivity");
        // For example, tab 1 opens the list on the orders still to be paid.
        intent.putExtra(KEY_ORDER_TAB, tab);
        IntentUtil.start(context, intent);
    }

    public static void jumpToAddressPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.user.ui.addresspage.AddressActivity"));
    }

    public static void jumpToCollectPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.user.ui.collectpage.CollectActivity"));
    }

    public static void jumpToSettingPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.user.ui.settingpage.SettingActivity"));
    }

    public static void jumpToEvaluationPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.user.ui.evaluationpage.EvaluationActivity"));
    }

    public static void jumpToRefundPage(Context context) {
        IntentUtil.start(context, intent(context, "com.shop.user.ui.refundpage.RefundActivity"));
    }

    public static void jumpToPayPage(Context context, String price, String orderId) {
        Intent intent = intent(context, "com.shop.commodity.ui.checkoutcounterpage.CheckoutCounterActivity");
        // The price stays a string, as in CartBean, so the counter page receives exactly the text
        // it was given.
        intent.putExtra(BaseConstant.PAY_PRICE, price);
        intent.putExtra(BaseConstant.ORDER_ID, orderId);
        IntentUtil.start(context, intent);
    }
}
