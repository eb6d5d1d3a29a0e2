package com.mivatia.base.mvp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the app, oldest first (YRBaseActivity adds itself in onCreate and leaves
 * in onDestroy).
 */
public class ActivityManage {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static List<Activity> getAllActivity() {
        // A copy, so callers can iterate it while activities are added or removed.
        return new ArrayList<>(activities);
    }

    /**
     * The newest live activity, or null when there is none.
     */
    public static Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishAll() {
        // Loops over a copy, so removals made in onDestroy cannot disturb the loop.
        for (Activity activity : getAllActivity()) {
            activity.finish();
        }
    }
}
