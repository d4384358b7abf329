/*
 * Keeps one process-wide list of activities. Screens register with addActivity, and
 * finishAllActivity closes every one still open and then empties the list.
 */
package com.shop.commodity.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the purchase-flow screens so they can all be closed in one call after payment.
 */
public class CommodityManager {

    private static final CommodityManager INSTANCE = new CommodityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static CommodityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Activities already finishing are skipped. Because the list is cleared afterwards, a second
     * call does nothing until new screens are added.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
