/*
 * Routes push operations to Xiaomi's MiPush: initPush registers with the fixed ID and key,
 * stopPush pauses delivery, resumePush resumes it, and clearNotificationById clears the app's
 * notifications. startPush and the two-argument stopPush do nothing.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushImpl implements PushInter {
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    @Override public void clearNotificationById(final Context context) {
        MiPushClient.clearNotification(context);
    }

    @Override public void initPush(Context context) {
        MiPushClient.registerPush(context, APP_ID, APP_KEY);
    }

    @Override public void resumePush(Context context) {
        // A null category is passed here and in pausePush.
        MiPushClient.resumePush(context, null);
    }

    @Override public boolean isPushStopped() {
        return false;
    }

    @Override public void startPush(Context context) {

    }

    @Override public void stopPush(final Context context) {
        MiPushClient.pausePush(context, null);
    }

    @Override public void stopPush(Context context, boolean broadCastStop) {

    }
}
