/*
 * Handles Xiaomi push callbacks. When a notification or pass-through message has a title
 * containing "登录", it posts SipRegistBean(-1, true) on the EventBus and overwrites the stored
 * login_password with an empty string. A successful register command stores its first argument as
 * the push token in the preferences file and key that the Meizu receiver also uses. Pass-through
 * messages additionally raise a local notification while the app is not in the foreground, and
 * tapping a Xiaomi notification relaunches the app through its launch intent.
 */
package com.ixdavo.yunduijiang.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.bean.SipRegistBean;
import com.ixdavo.yunduijiang.ui.activity.MainActivity;
import com.ixdavo.yunduijiang.ui.activity.SplashActivity;
import com.ixdavo.yunduijiang.utils.CommonUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 小米推送接收器
 */
public class XiaoMiMsgReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {//通知消息到达，标题含“登录”时清除登录密码
        Log.e("小米3", "onReceivePassThroughMessage");
        String title = message.getTitle();
        message.getContent();
        // isEmpty also covers a null title, so contains is never called on null.
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("登录")) {
                EventBus.getDefault().post(new SipRegistBean(-1, true));
                // The key keeps an empty string rather than being removed.
                setSave(context, "", "login_password");
            }
        }
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.e("小米ccc", "onReceiveRegisterResult");
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // cmdArg1 is null when the command carries no arguments.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        if ("register".equals(command)) {
            // Result code 0 marks success; any other code leaves the previously stored token in
            // place.
            if (miPushCommandMessage.getResultCode() == 0L) {
                String devicetoke = cmdArg1;
                setSave(context, devicetoke, "ixdavo_app_push_toke");
            }
        }
    }


    private void setSave(Context context, String toke, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, toke);
        editor.commit();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        Log.e("小米1", "onReceivePassThroughMessage");
        String title = miPushMessage.getTitle();
        String content = miPushMessage.getContent();
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("登录")) {
                EventBus.getDefault().post(new SipRegistBean(-1, true));
                setSave(context, "", "login_password");
            }
        }

        // A notification is shown only while the app is in the background; the target is
        // SplashActivity when SmarthomeService is not running, otherwise MainActivity.
        if (!CommonUtils.isRunningForeground(context)) {
            if (!CommonUtils.isServiceRunning(context, "com.ixdavo.yunduijiang.service.SmarthomeService")) {  //判断进程是否被kill
                receivingNotification(context,title, content, SplashActivity.class);
            } else {
                receivingNotification(context,title, content, MainActivity.class);
            }
        }
    }


    private void receivingNotification(Context mContext, String title, String content, Class<?> mainActivityClass) {
        NotificationManager mNotificationManager = (NotificationManager)
                mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder = new Notification.Builder(mContext);
        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_launcher)
                .setAutoCancel(true);
        Log.e("TAGXXXX", "alarm notification");
        Intent resultIntent = new Intent(Intent.ACTION_MAIN);
        resultIntent.setClass(mContext, mainActivityClass);
        // PendingIntent matching includes the component, so the Splash and Main targets get
        // separate PendingIntents, while repeated calls for the same target update one in place.
        PendingIntent pintent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        // The fixed id 0 replaces any earlier notification from this app that used id 0, including
        // the Meizu one.
        mNotificationManager.notify(0, mBuilder.build());
    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Log.e("小米1", "onCommandResult");
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) { //当通知消息被点击的时候会回调
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.ixdavo.yunduijiang");
        // RESET_TASK_IF_NEEDED together with NEW_TASK brings up the app's task the way a launcher
        // tap does.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                |Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }
}
