// Stand-in for the ABC mobile bank caller jar (com.example.caller.BankABCCaller). No bank app is
// installed here: isBankABCAvaiable answers false and startBankABC starts nothing, so nothing is
// ever paid. Only a test may change that, through answerPaidForTest.
package com.example.caller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class BankABCCaller {
    private static String callbackParamForTest; // null: the bank app is not installed

    private BankABCCaller() {
    }

    public static boolean isBankABCAvaiable(Context context) {
        return callbackParamForTest != null;
    }

    /** Would open the bank app with the payment token; it then calls back callbackActivity in appPackage. */
    public static void startBankABC(Context context, String appPackage, String callbackActivity, String method, String tokenId) {
        if (callbackParamForTest == null) {
            return;
        }
        Intent back = new Intent().setComponent(new ComponentName(appPackage, callbackActivity))
                .putExtra("from_bankabc_param", callbackParamForTest)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(back);
    }

    /**
     * FOR TESTS ONLY (no app code may call it): pretends the bank app is installed and, on
     * startBankABC, calls the app back with this "from_bankabc_param" value, as a bank app does
     * after a payment. null restores "not installed".
     */
    public static void answerPaidForTest(String callbackParam) {
        callbackParamForTest = callbackParam;
    }
}
