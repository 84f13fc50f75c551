package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK, not served on Maven Central).
 * It plays the push service of a phone without it, with no network: registerPush makes a regId
 * locally (kept across starts) and delivers the "register" command result to the app's
 * PushMessageReceiver as the service would (broadcast com.xiaomi.mipush.RECEIVE_MESSAGE, result
 * code 0; an empty app id or key gives result code 70000001 and no regId). Messages are played
 * through MiPushServer.
 */
public class MiPushClient {
    static final String PREFS = "mipush_stand_in";

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        ArrayList<String> args = new ArrayList<>();
        long code;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            code = 70000001L;
        } else {
            SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String regId = sp.getString("regId", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("regId", regId).commit();
            }
            args.add(regId);
            code = 0L;
        }
        MiPushServer.sendCommand(app, "register", args, code);
    }

    public static void clearNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : MiPushServer.takeNotificationIds()) {
            nm.cancel(MiPushServer.NOTIFICATION_TAG, id);
        }
    }

    public static void resumePush(Context context, String category) {
        setPaused(context, false);
    }

    public static void pausePush(Context context, String category) {
        setPaused(context, true);
    }

    static boolean isPaused(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("paused", false);
    }

    private static void setPaused(Context context, boolean paused) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("paused", paused).commit();
    }
}
