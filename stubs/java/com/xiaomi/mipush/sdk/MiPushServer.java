package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Not part of the Xiaomi push SDK: the stand-in's push service, through which a run or a test
 * delivers messages to the app's PushMessageReceiver (manifest receiver), as broadcasts handled
 * on the main looper. Nothing is delivered while push is paused (MiPushClient.pausePush).
 */
public class MiPushServer {
    static final String NOTIFICATION_TAG = "mipush";
    private static final List<Integer> sNotificationIds = new ArrayList<>();
    private static int sNextId = 1;

    /** A pass-through message: onReceivePassThroughMessage(title, content). */
    public static void passThrough(Context context, String title, String content) {
        if (MiPushClient.isPaused(context)) {
            return;
        }
        Intent intent = intent(context, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, "message");
        intent.putExtra(PushMessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(PushMessageReceiver.EXTRA_CONTENT, content);
        context.sendBroadcast(intent);
    }

    /**
     * A notification message: the service shows it (a tap gives onNotificationMessageClicked) and
     * reports onNotificationMessageArrived.
     */
    public static void notification(Context context, String title, String content) {
        if (MiPushClient.isPaused(context)) {
            return;
        }
        Context app = context.getApplicationContext();
        int id;
        synchronized (sNotificationIds) {
            id = sNextId++;
            sNotificationIds.add(id);
        }
        Intent click = intent(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, "clicked");
        click.putExtra(PushMessageReceiver.EXTRA_TITLE, title);
        click.putExtra(PushMessageReceiver.EXTRA_CONTENT, content);
        Notification notification = new Notification.Builder(app)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(app.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(app, id, click, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_TAG, id, notification);

        Intent arrived = intent(app, PushMessageReceiver.ACTION_MESSAGE_ARRIVED, "message");
        arrived.putExtra(PushMessageReceiver.EXTRA_TITLE, title);
        arrived.putExtra(PushMessageReceiver.EXTRA_CONTENT, content);
        app.sendBroadcast(arrived);
    }

    static void sendCommand(Context context, String command, ArrayList<String> arguments, long resultCode) {
        Intent intent = intent(context, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, "command");
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, command);
        intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_ARGUMENTS, arguments);
        intent.putExtra(PushMessageReceiver.EXTRA_RESULT_CODE, resultCode);
        context.sendBroadcast(intent);
    }

    static List<Integer> takeNotificationIds() {
        synchronized (sNotificationIds) {
            List<Integer> ids = new ArrayList<>(sNotificationIds);
            sNotificationIds.clear();
            return ids;
        }
    }

    private static Intent intent(Context context, String action, String kind) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        return intent;
    }
}
