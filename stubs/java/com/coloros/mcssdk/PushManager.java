package com.coloros.mcssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.UUID;

/**
 * Stand-in for com.coloros.mcssdk.PushManager (OPPO ColorOS push SDK, a downloaded jar, not served
 * on Maven Central). It plays the push service of a phone without it, with no network: register
 * makes a register id locally (kept across starts) and answers PushCallback.onRegister(0, id) on
 * the main looper, as the service would (an empty app key or secret answers -1 and no id);
 * getRegisterID returns the id once registered, null before.
 */
public class PushManager {
    private static final String PREFS = "mcssdk_stand_in";
    private static final PushManager INSTANCE = new PushManager();
    private Context mContext;
    private String mRegisterId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        mContext = context.getApplicationContext();
        final int code;
        final String id;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            code = -1;
            id = null;
        } else {
            SharedPreferences sp = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String stored = sp.getString("registerId", null);
            if (stored == null) {
                stored = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("registerId", stored).commit();
            }
            code = 0;
            id = stored;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRegisterId = id;
                if (callback != null) {
                    callback.onRegister(code, id);
                }
            }
        });
    }

    public String getRegisterID() {
        return mRegisterId;
    }
}
