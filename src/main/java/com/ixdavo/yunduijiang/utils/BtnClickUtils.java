/*
 * Rate-limits clicks app-wide with one static timestamp shared by every caller.
 */
package com.ixdavo.yunduijiang.utils;

public class BtnClickUtils {
    // 两次点击之间的间隔须大于0.5秒
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    private BtnClickUtils() {

    }

    /**
     * 距上次调用超过500毫秒时返回true（允许点击）；每次调用都会重新计时
     */
    public static boolean isAllowClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        // The first call is allowed, since lastClickTime starts at 0.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // Updated even when refused, so tapping every 400 ms keeps being refused.
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
