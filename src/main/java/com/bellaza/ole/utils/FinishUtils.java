/*
 * Collects the activities of a multi-page flow in one singleton list so that finishActivityList
 * can close them together. The list holds strong references until an activity is removed or the
 * list is finished.
 */
package com.bellaza.ole.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录登录、绑卡等流程中的页面，流程结束时一起关闭
 */
public class FinishUtils {

    private static FinishUtils instance;
    private final List<Activity> activityList = new ArrayList<>();

    private FinishUtils() {
    }

    public static synchronized FinishUtils getInstance() {
        if (instance == null) {
            instance = new FinishUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null entries and duplicates are skipped, so each activity is finished at most once.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void finishActivityList() {
        // The copy is cleared before the finishing loop, so removeActivity calls made while
        // finishing never touch the list being iterated.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
