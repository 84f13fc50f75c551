/*
 * Tracks activity lifecycle callbacks in static state shared by every instance, once the handler
 * is registered with the Application. Two counters compare started and stopped activities to
 * decide foreground, and a list holds the class names of activities created and not yet destroyed.
 */
package com.ixdavo.yunduijiang.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录界面的生命周期：前台界面个数和尚未销毁的界面
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int started;
    private static int stopped;
    private static final List<String> aliveActivities = new ArrayList<>();

    public MyLifecycleHandler() {
    }

    /**
     * The counters only grow, so this compares totals: two starts and one stop give 2 > 1, which
     * is true.
     */
    public static boolean isApplicationInForeground() {
        return started > stopped;
    }

    public static boolean isActivityAlive(String className) {
        synchronized (aliveActivities) {
            return aliveActivities.contains(className);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (aliveActivities) {
            // Class names, not instances, are stored: two live instances of one class add two
            // entries, and one destroy removes a single entry, so the class is still reported
            // alive.
            aliveActivities.add(activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (aliveActivities) {
            aliveActivities.remove(activity.getClass().getName());
        }
    }
}
