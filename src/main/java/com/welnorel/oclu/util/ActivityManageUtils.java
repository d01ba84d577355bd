package com.welnorel.oclu.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that one call can close them all.
 */
public class ActivityManageUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void allActivityFinish() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
