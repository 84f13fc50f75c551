/*
 * Drives JPush: initPush starts the SDK and saves the registration ID in private preferences. The
 * clear, resume and stop calls pass straight to JPushInterface, while startPush and the
 * two-argument stopPush are empty, and isPushStopped always returns false.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushImpl implements PushInter {
    @Override public void clearNotificationById(final Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    @Override public void initPush(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        // commit writes the ID to the ixdavo_yunduijiang preferences file synchronously, before
        // initPush returns.
        context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE).edit()
                .putString("ixdavo_app_push_toke", JPushInterface.getRegistrationID(context)).commit();
    }

    @Override public void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    @Override public boolean isPushStopped() {
        return false;
    }

    @Override public void startPush(Context context) {

    }

    @Override public void stopPush(final Context context) {
        JPushInterface.stopPush(context);
    }

    @Override public void stopPush(Context context, boolean broadCastStop) {

    }
}
