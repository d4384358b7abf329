/*
 * Process-wide registry of the activities in one flow, so they can all be closed together once the
 * flow ends.
 */
package com.example.pay.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 绑卡流程的页面管理, 绑卡完成后一起关闭
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Skips activities that are already finishing, then empties the list so the next flow starts
     * from nothing.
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
