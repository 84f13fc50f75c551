/*
 * Connects the app to Meizu's Flyme push: initPush registers with the ID and key pair, and
 * startPush and stopPush switch delivery on or off. The other operations are empty, and
 * isPushStopped always returns false.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;

public class FlymePushImpl implements PushInter {
    public static String APP_ID = "YOUR_FLYME_APP_ID";
    public static String APP_KEY = "YOUR_FLYME_APP_KEY";

    @Override public void clearNotificationById(final Context context) {

    }

    @Override public void initPush(final Context context) {
        PushManager.register(context, APP_ID, APP_KEY);
    }

    @Override public void resumePush(final Context context) {

    }

    @Override public boolean isPushStopped() {
        return false;
    }

    @Override public void startPush(Context context) {
        // Uses the push ID the SDK holds for this context; true here turns delivery on, and the
        // same call with false in stopPush turns it off.
        PushManager.switchPush(context, APP_ID, APP_KEY, PushManager.getPushId(context), 0, true);
    }

    @Override public void stopPush(final Context context) {
        PushManager.switchPush(context, APP_ID, APP_KEY, PushManager.getPushId(context), 0, false);
    }

    @Override public void stopPush(Context context, boolean broadCastStop) {

    }
}
