/*
 * Keeps a static, process-wide stack of activities registered through addActivity and finishes
 * them singly, by exact class, or all together. The stack exists only after the first add, so the
 * class-based and finish-all methods return at once before that. Entries leave the stack only
 * through the finish methods here, and each removes before calling finish.
 */
package com.ixdavo.yunduijiang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 界面栈管理
 */
public class AppManagerUtil {

    private static Stack<Activity> activityStack;
    private static AppManagerUtil instance;

    private AppManagerUtil() {
    }

    public static AppManagerUtil getAppManager() {
        if (instance == null) {
            instance = new AppManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 移出栈并结束界面（已在结束中的不再finish）
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // Matches are collected first because finishActivity removes from activityStack, which
        // would break this iteration; equals means subclasses of cls are kept.
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Copied then cleared, so the loop runs over a snapshot.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
