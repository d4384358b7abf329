package com.shop.commodity.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the purchase-flow screens so they can all be closed in one call after payment.
 */
public class CommodityManager {

    private static final CommodityManager INSTANCE = new CommodityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static CommodityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
