/*
 * Provides one lazily created instance through a synchronized getter; the instance holds no pool
 * or other state.
 */
package com.ixdavo.yunduijiang.utils;

/**
 * 线程池（单例）
 */
public class ThreadPoolUtils {

    private static ThreadPoolUtils instance;

    private ThreadPoolUtils() {
    }

    public static synchronized ThreadPoolUtils getInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtils();
        }
        return instance;
    }
}
