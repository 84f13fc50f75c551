/*
 * Reports whether the system's active network is connected, returning false when the connectivity
 * service or the active network info is missing.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
