package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush Android SDK, not served on Maven
 * Central). It plays the push service of a phone without it, with no network: init makes a
 * registration id locally (kept across starts; getRegistrationID answers it). JPush delivers
 * and posts nothing here, so stopPush, resumePush and clearAllNotifications have nothing to do.
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static boolean sDebug = false;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String rid = sp.getString("registrationId", null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registrationId", rid).commit();
        }
        if (sDebug) {
            Log.d(TAG, "registered, id " + rid);
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registrationId", "");
    }

    public static void clearAllNotifications(Context context) {
        if (sDebug) {
            Log.d(TAG, "clearAllNotifications");
        }
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
