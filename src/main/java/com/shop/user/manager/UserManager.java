/*
 * Keeps a process-wide list of screens so that one call can finish them all and then empty the
 * list.
 */
package com.shop.user.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The after-sale screens, closed together once a refund request is sent.
 */
public class UserManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Holds strong references, so a screen stays listed until finishAllActivity runs, and one
     * added twice is finished twice.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
    }
}
