package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for com.meizu.cloud.pushsdk.PushManager (Meizu Flyme push SDK, not served on Maven
 * Central). It plays the push service of a phone without it, with no network: register makes a
 * pushId locally (kept across starts) and delivers it to the app's MzPushMessageReceiver as the
 * service would (broadcast com.meizu.flyme.push.intent.REGISTER.FEEDBACK -> onRegister and
 * onRegisterStatus, code "200"; an empty app id or key gives code "110000" and an empty pushId).
 * switchPush turns delivery on or off and reports onPushStatus. Messages are played through
 * MzPushServer.
 */
public class PushManager {
    static final String PREFS = "mzpush_stand_in";

    public static void register(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        String pushId = "";
        String code = "110000";
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            pushId = sp.getString("pushId", null);
            if (pushId == null) {
                pushId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("pushId", pushId).commit();
            }
            code = "200";
        }
        Intent intent = MzPushServer.intent(app, MzPushMessageReceiver.ACTION_REGISTER_FEEDBACK);
        intent.putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, pushId);
        intent.putExtra(MzPushMessageReceiver.EXTRA_CODE, code);
        app.sendBroadcast(intent);
    }

    public static void switchPush(Context context, String appId, String appKey, String pushId, int pushType, boolean switcher) {
        Context app = context.getApplicationContext();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("switch" + pushType, switcher).commit();
        Intent intent = MzPushServer.intent(app, MzPushMessageReceiver.ACTION_MESSAGE);
        intent.putExtra(MzPushMessageReceiver.EXTRA_METHOD, "push_status");
        intent.putExtra(MzPushMessageReceiver.EXTRA_SWITCH, switcher);
        app.sendBroadcast(intent);
    }

    public static String getPushId(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("pushId", null);
    }

    static boolean isPushOn(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("switch0", true);
    }
}
