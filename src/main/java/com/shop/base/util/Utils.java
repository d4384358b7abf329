/*
 * Validates input with anchored regular expressions. A null or empty string fails both checks
 * before any matching is done.
 */
package com.shop.base.util;

import android.text.TextUtils;

/**
 * Input checks.
 */
public class Utils {

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** A resident ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String idCard) {
        // The last character may be a lower- or upper-case x, so 17 digits followed by x passes.
        return !TextUtils.isEmpty(idCard) && idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }
}
