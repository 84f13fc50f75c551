/*
 * Static helpers that read the given context's display metrics: screen size in pixels and
 * dp-to-pixel conversion.
 */
package com.ixdavo.yunduijiang.view.popupwindow;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算。
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 1.5dp at
        // density 3 gives 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
