package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * Stand-in for com.meizu.cloud.pushsdk.MzPushMessageReceiver (Meizu Flyme push SDK 3.x receiver,
 * not served on Maven Central). The app's subclass is declared in the manifest for the actions
 * com.meizu.flyme.push.intent.REGISTER.FEEDBACK and com.meizu.flyme.push.intent.MESSAGE; onReceive
 * turns the broadcasts that PushManager and MzPushServer send into the callbacks:
 * - REGISTER.FEEDBACK: onRegister(pushId), then onRegisterStatus;
 * - MESSAGE, method "message": onMessage(Context, Intent), then onMessage(Context, String);
 * - MESSAGE, method "push_status": onPushStatus.
 * Unregister and tag/alias subscription are never asked for by the app, so their callbacks are
 * not delivered.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    static final String ACTION_MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";
    static final String EXTRA_PUSH_ID = "mz_push_id";
    static final String EXTRA_CODE = "mz_code";
    static final String EXTRA_METHOD = "mz_method";
    static final String EXTRA_MESSAGE = "mz_message";
    static final String EXTRA_SWITCH = "mz_switch";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REGISTER_FEEDBACK.equals(action)) {
            String pushId = intent.getStringExtra(EXTRA_PUSH_ID);
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra(EXTRA_CODE), pushId));
        } else if (ACTION_MESSAGE.equals(action)) {
            String method = intent.getStringExtra(EXTRA_METHOD);
            if ("message".equals(method)) {
                onMessage(context, intent);
                onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
            } else if ("push_status".equals(method)) {
                onPushStatus(context, new PushSwitchStatus(intent.getBooleanExtra(EXTRA_SWITCH, true)));
            }
        }
    }

    public abstract void onRegister(Context context, String pushid);

    public abstract void onMessage(Context context, String message);

    public void onMessage(Context context, Intent intent) {
    }

    public void onNotificationArrived(Context context, String title, String content, String selfDefineContentString) {
    }

    public void onNotifyMessageArrived(Context context, String message) {
    }

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);
}
