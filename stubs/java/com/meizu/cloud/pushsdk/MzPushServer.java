package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

/**
 * Not part of the Meizu push SDK: the stand-in's push service, through which a run or a test
 * delivers messages to the app's MzPushMessageReceiver (manifest receiver), as broadcasts handled
 * on the main looper. Nothing is delivered while push is switched off (PushManager.switchPush).
 */
public class MzPushServer {

    /** A through message: onMessage(Context, Intent) and onMessage(Context, String message). */
    public static void message(Context context, String message) {
        if (!PushManager.isPushOn(context)) {
            return;
        }
        Intent intent = intent(context, MzPushMessageReceiver.ACTION_MESSAGE);
        intent.putExtra(MzPushMessageReceiver.EXTRA_METHOD, "message");
        intent.putExtra(MzPushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    static Intent intent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        return intent;
    }
}
