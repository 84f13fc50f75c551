package com.ixdavo.evertalk.communication;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixdavo.yunduijiang.base.BaseApplication;
import com.ixdavo.yunduijiang.bean.CallData;
import com.ixdavo.yunduijiang.bean.SipRegistBean;
import com.ixdavo.yunduijiang.config.Constant;
import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.utils.SystemCurrConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for RecvMsg4Jni, the callback side of the maker's native SIP engine (library
 * com.ixdavo.evertalk.communication, not served anywhere): the static holders the app fills and
 * reads, and what the engine reports back. All reports run on the main looper (see talk).
 * - registration: SystemCurrConfig registStatus 3 (registered) or 2 (not registered), and an
 *   EventBus SipRegistBean(1 or 2, false) for MainActivity to hand on to HomePage's handler;
 * - unlock answers: broadcast "com.ixdavo.evertalk.unlockStateAction", boolean extra "sipUnlock";
 * - monitor up: the OnMonitorCallBackListent set by the screen;
 * - a panel calling in: callData filled, screen on, ring through SmarthomeService, call screen
 *   through BaseApplication.showTalk (busy when the phone is in a GSM call or a video call);
 * - session end: ring stopped, screen released.
 */
public class RecvMsg4Jni {
    private static final String TAG = "RecvMsg4Jni";

    public static boolean isPower = false;
    public static boolean isSwichActivity = false;
    public static boolean results = false;
    public static CallData callData = new CallData();
    public static DevDelUser devDelUser = new DevDelUser();

    private static volatile Context sContext;
    private static OnMonitorCallBackListent sMonitorListener;

    public interface OnMonitorCallBackListent {
        void setMonitorCallBack();
    }

    public static void init(Context context, SmarthomeService service) {
        sContext = context.getApplicationContext();
    }

    public static void setMonitorCallBackListent(OnMonitorCallBackListent listener) {
        sMonitorListener = listener;
    }

    static Context getContext() {
        return sContext != null ? sContext : BaseApplication.mAppContext;
    }

    static void onRegistState(boolean registered) {
        Log.i(TAG, "registration " + (registered ? "ok" : "off"));
        SystemCurrConfig.setRegistStatus(registered ? 3 : 2);
        EventBus.getDefault().post(new SipRegistBean(registered ? 1 : 2, false));
    }

    static void onUnlockResult(boolean unlocked) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.ixdavo.evertalk.unlockStateAction");
        intent.setPackage(context.getPackageName());
        intent.putExtra("sipUnlock", unlocked);
        context.sendBroadcast(intent);
    }

    static void onMonitorUp() {
        if (sMonitorListener != null) {
            sMonitorListener.setMonitorCallBack();
        }
    }

    static boolean onIncomingCall(String panelSip) {
        if (!BaseApplication.phoneIsIDLE() || BaseApplication.isVideoCalling) {
            Log.i(TAG, "call from " + panelSip + " answered 486: busy");
            return false;
        }
        callData.reset();
        callData.setDevId(panelSip);
        callData.setStatus(Constant.CallStatus.INVITE);
        results = false;
        BaseApplication.setScreenOn();
        if (BaseApplication.mService != null) {
            BaseApplication.mService.startPlayer();
        }
        BaseApplication.showTalk();
        return true;
    }

    static void onCallAnswered() {
        if (BaseApplication.mService != null) {
            BaseApplication.mService.stopPlayer();
        }
        callData.setSipStatusCode(200);
    }

    static void onSessionEnd(boolean incoming) {
        if (BaseApplication.mService != null) {
            BaseApplication.mService.stopPlayer();
        }
        if (incoming) {
            BaseApplication.setScreenOff();
        }
        callData.setStatus(Constant.CallStatus.IDLE);
        callData.setSessionMode(Constant.SessionMode.NULL);
    }
}
