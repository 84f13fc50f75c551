/*
 * Receives Meizu push callbacks, most of which only write a log line. Two callbacks do real work.
 * A string message raises a fixed local notification that opens MainActivity. A registration
 * status stores the push ID in the "ixdavo_yunduijiang" preferences under "ixdavo_app_push_toke",
 * the same file and key the Xiaomi receiver writes its token to, so whichever service reports last
 * decides the stored value.
 */
package com.ixdavo.yunduijiang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * @Describe 魅族消息推送接收器
 */
public class PushMsgReceiver extends MzPushMessageReceiver {
    @Override
    public void onRegister(Context context, String pushid) {
        Log.e("onRegisterStatus", "");

    }

    @Override
    public void onMessage(Context context, String s) {
        Log.e("魅族通知1", "onMessage");
        // Only this String overload raises a notification; the Intent overload below only logs.
        receivingNotification(context);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.e("魅族通知2", "onMessage");
    }

    private void receivingNotification(Context mContext) {
        NotificationManager mNotificationManager = (NotificationManager)
                mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(mContext);
        mBuilder.setContentTitle("云对讲")
                .setContentText("有一条新的视频请求通知")
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        // The intent is built like a launcher intent, and NEW_TASK is set because a receiver
        // context has no activity task to start into.
        Intent resultIntent = new Intent(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.setClass(mContext, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // refreshes it rather than creating a new one.
        PendingIntent pintent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        // The fixed id 0 makes each new request replace the previous notification instead of
        // stacking; the Xiaomi receiver also posts under id 0 in the same app, so the two replace
        // each other too.
        mNotificationManager.notify(0, mBuilder.build());
    }

    @Override
    public void onNotificationArrived(Context context, String title, String content, String selfDefineContentString) {
        Log.e("魅族通知1", "onNotificationArrived");
    }

    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        Log.e("魅族通知22222", "onNotificationArrived");
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        Log.e("魅族通知22222", "onUnRegister");
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Log.e("魅族通知22222", "onPushStatus");
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The push ID from the status becomes the stored token; a later registration overwrites it
        // under the same key.
        String token = registerStatus.getPushId();
        Log.e("魅族推送ID",token);
        setSave(context, token, "ixdavo_app_push_toke");
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        Log.e("魅族通知22222", "onUnRegisterStatus");
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.e("魅族通知22222", "onSubTagsStatus");
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.e("魅族通知fff", "onSubAliasStatus");

    }

    /**
     * commit writes synchronously on the calling thread, so the value is on disk before the
     * callback returns.
     */
    private void setSave(Context context, String toke, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, toke);
        editor.commit();
    }
}
