/*
 * Single entry point for starting activities, adding the new-task flag whenever the caller's
 * context is not an activity.
 */
package com.shop.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Starts activities. A Parcelable travels under the one key PARCELABLE_KEY and is read back with
 * getParcelableExtra; a Bundle's entries become the intent's own extras.
 */
public class IntentUtil {

    public static final String PARCELABLE_KEY = "com.shop.base.intent.parcelable";

    private static final IntentUtil INSTANCE = new IntentUtil();

    public static IntentUtil get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public void goActivity(Context context, Class<?> cls, Parcelable parcelable) {
        Intent intent = new Intent(context, cls);
        // The key is always the same, so a screen can receive at most one Parcelable through these
        // helpers.
        intent.putExtra(PARCELABLE_KEY, parcelable);
        start(context, intent);
    }

    public void goActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Copies the bundle's entries into the intent, so the target reads them with the usual
        // getXxxExtra calls under their own keys.
        intent.putExtras(bundle);
        start(context, intent);
    }

    public void goActivityResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Null when the activity was started without a Parcelable.
     */
    public static <T extends Parcelable> T getParcelableExtra(Activity activity) {
        // The type is inferred from the caller's assignment, so a Parcelable of another type fails
        // with ClassCastException there, not here.
        return activity.getIntent().getParcelableExtra(PARCELABLE_KEY);
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Android requires this flag when an activity is started from a context that is not an
            // activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
