package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Stand-in for com.tencent.stat.StatService (Tencent MTA analytics SDK, not served on Maven
 * Central). It plays the analytics service with no network: startStatService checks the app key
 * and the SDK version the app asks for (this stand-in is version 3.3.0) and counts the start in a
 * local store, as the SDK would before its next upload.
 */
public class StatService {
    private static final String VERSION = "3.3.0";

    public static boolean startStatService(Context context, String appKey, String requiredSdkVersion) throws MtaSDkException {
        if (context == null || TextUtils.isEmpty(appKey)) {
            throw new MtaSDkException("MTA: app key is empty");
        }
        if (requiredSdkVersion != null && compare(requiredSdkVersion, VERSION) > 0) {
            throw new MtaSDkException("MTA: SDK " + VERSION + " is older than the required " + requiredSdkVersion);
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("mta_stand_in", Context.MODE_PRIVATE);
        sp.edit().putInt("starts", sp.getInt("starts", 0) + 1).putLong("lastStart", System.currentTimeMillis()).commit();
        return true;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
