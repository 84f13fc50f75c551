package com.coloros.mcssdk.callback;

/**
 * Stand-in for com.coloros.mcssdk.callback.PushCallback (OPPO ColorOS push SDK, not served on Maven
 * Central), with the one callback the app's ColorsPushImpl uses.
 */
public interface PushCallback {
    void onRegister(int responseCode, String registerID);
}
