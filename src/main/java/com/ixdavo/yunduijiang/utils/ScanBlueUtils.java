/*
 * Throttles taps: a tap is allowed only if more than 5 seconds have passed since the previous
 * call.
 */
package com.ixdavo.yunduijiang.utils;

public class ScanBlueUtils {
    // 两次点击之间的间隔须大于5秒
    private static final int SPACE_TIME = 5000;
    private static long lastClickTime;

    private ScanBlueUtils() {

    }

    public static boolean isAllowClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime > SPACE_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        // The time is updated on refused calls too, so taps at 0, 4 and 8 s allow only the first.
        // The first call ever is allowed because lastClickTime starts at 0.
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
