/*
 * Lifecycle contract a push back end fulfils, from setup through start, resume and stop, plus a
 * query for whether pushing is stopped.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.content.Context;

public interface PushInter {

    void initPush(Context context);

    void startPush(Context context);

    void resumePush(Context context);

    void clearNotificationById(Context context);

    void stopPush(Context context);

    void stopPush(Context context, boolean flag);

    boolean isPushStopped();

}
