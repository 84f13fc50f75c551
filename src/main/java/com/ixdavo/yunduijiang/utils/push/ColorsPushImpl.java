/*
 * Registers the app with the ColorOS push service when initPush is called, and only logs the
 * register callback. Every other PushInter lifecycle method here does nothing, and isPushStopped
 * always reports false.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;
import android.util.Log;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushCallback;

/**
 * Push backend for ColorOS (OPPO) devices, used through PushInter. The register id is not stored
 * here: SplashActivity reads it from PushManager.getRegisterID() at login.
 */
public class ColorsPushImpl implements PushInter {
    private static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";

    @Override public void clearNotificationById(final Context context) {

    }

    @Override public void initPush(Context context) {
        // The register call and the callback's response code and id are only logged, so
        // registration failures show up in the log alone.
        PushManager.getInstance().register(context, APP_KEY, APP_SECRET, new PushCallback() {
            @Override public void onRegister(int responseCode, String registerID) {
                Log.e("OPPO推送", "onRegister " + responseCode + " " + registerID);
            }
        });
    }

    @Override public void resumePush(Context context) {

    }

    /**
     * This always reports false, because no stop state is ever recorded.
     */
    @Override public boolean isPushStopped() {
        return false;
    }

    @Override public void startPush(Context context) {

    }

    @Override public void stopPush(final Context context) {

    }

    @Override public void stopPush(Context context, boolean broadCastStop) {

    }
}
