/*
 * Turns plain text into a SpannableString whose web addresses and phone numbers carry
 * ClickableSpans. Web addresses are marked first. Phone numbers are marked next, skipping any that
 * overlap a span already set, so digits inside an address never become a dial link. Each span
 * keeps the given context, which starts the view or dial intent on a tap.
 */
package com.shop.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clickable phone numbers and web addresses inside a text (the caller sets LinkMovementMethod).
 */
public class SpannableStringUtil {

    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");
    /**
     * The digit lookbehind and lookahead stop a match from starting or ending inside a longer
     * digit run, so a 12-digit run starting 138 is not taken as a mobile number.
     */
    private static final Pattern TEL = Pattern.compile("(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4})(?!\\d)");

    /** Phone numbers open the dialer, web addresses the browser. */
    public static CharSequence zhuanHuanTelUrl(final Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher url = URL.matcher(text);
        while (url.find()) {
            String address = url.group();
            final String uri = address.startsWith("www.") ? "http://" + address : address;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                }
            }, url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher tel = TEL.matcher(text);
        while (tel.find()) {
            // getSpans returns every ClickableSpan overlapping the range, so a number lying partly
            // or wholly inside a URL is left alone.
            if (spannable.getSpans(tel.start(), tel.end(), ClickableSpan.class).length > 0) {
                continue;
            }
            final String number = tel.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                }
            }, tel.start(), tel.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
