package com.ixdavo.evertalk.communication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for talk, the JNI entry of the maker's native SIP engine (library
 * com.ixdavo.evertalk.communication, not served anywhere). It plays the engine and the door panels
 * it talks to, in process and with no network.
 *
 * Every call is posted to the main looper and handled there in order, and every answer goes back
 * through RecvMsg4Jni from the main looper, so a test only has to idle the main looper.
 * - setConfig(user, pwd) keeps the account; once init() has started the engine it registers. The
 *   SIP server knows the account the platform issued at login (prefs "ixdavo_yunduijiang"
 *   ixdavo_share_app_sip_account / ixdavo_share_app_sip_password): that one registers, any other
 *   (such as the key names SplashActivity passes) is refused, which leaves the phone unregistered.
 *   A null or empty account is ignored.
 * - request("/talk/onhook") ends the current session; request("/talk/unlock") opens the door of the
 *   panel in session (no session: no answer); request("/talk/answer") answers a ringing call.
 * - sendImsg(panel, xml) carries a dxml message; an unlock message (event_url /talk/unlock) is
 *   answered by the panel with the unlock broadcast. Nothing is sent while unregistered.
 * - "/talk/monitor" and "/wifi/user/del" go through SendMsg2Jni; a panel calling in is played by
 *   DoorPanel.callIn.
 */
public class talk {
    private static final String TAG = "talk";
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static final Pattern EVENT_URL = Pattern.compile("<event_url>\\s*([^<]*?)\\s*</event_url>");

    // Engine state, touched on the main thread only.
    private static boolean sRunning = false;
    private static String sUser;
    private static String sPwd;
    private static boolean sRegistered = false;
    // The session in progress: the panel's SIP account, or null.
    private static String sSessionDev;
    private static boolean sSessionIncoming;
    private static boolean sSessionConnected;

    public static void init() {
        post(new Runnable() {
            @Override
            public void run() {
                sRunning = true;
                register();
            }
        });
    }

    public static void exit() {
        post(new Runnable() {
            @Override
            public void run() {
                endSession();
                unregister();
                sRunning = false;
            }
        });
    }

    public static void setConfig(final String sipUser, final String sipPwd) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(sipUser)) {
                    Log.i(TAG, "setConfig: empty account ignored");
                    return;
                }
                sUser = sipUser;
                sPwd = sipPwd;
                register();
            }
        });
    }

    public static void setUnRegister() {
        post(new Runnable() {
            @Override
            public void run() {
                endSession();
                unregister();
            }
        });
    }

    public static void request(final String url, final String arg) {
        post(new Runnable() {
            @Override
            public void run() {
                if ("/talk/onhook".equals(url)) {
                    endSession();
                } else if ("/talk/unlock".equals(url)) {
                    if (sSessionDev != null) {
                        RecvMsg4Jni.onUnlockResult(true);
                    } else {
                        Log.i(TAG, "/talk/unlock: no session, no answer");
                    }
                } else if ("/talk/answer".equals(url)) {
                    if (sSessionDev != null && sSessionIncoming && !sSessionConnected) {
                        sSessionConnected = true;
                        RecvMsg4Jni.onCallAnswered();
                    }
                } else {
                    Log.i(TAG, "request not handled: " + url);
                }
            }
        });
    }

    public static void sendImsg(final String peerSip, final String xml) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!sRegistered || TextUtils.isEmpty(peerSip)) {
                    Log.i(TAG, "sendImsg dropped (registered=" + sRegistered + ", peer=" + peerSip + ")");
                    return;
                }
                String eventUrl = tag(xml, EVENT_URL);
                if ("/talk/unlock".equals(eventUrl)) {
                    // The panel opens for a resident who names his SIP account and house.
                    boolean ok = !TextUtils.isEmpty(tag(xml, Pattern.compile("<sip_id>\\s*([^<]*?)\\s*</sip_id>")))
                            && !TextUtils.isEmpty(tag(xml, Pattern.compile("<house_id>\\s*([^<]*?)\\s*</house_id>")));
                    RecvMsg4Jni.onUnlockResult(ok);
                } else {
                    Log.i(TAG, "panel " + peerSip + " took message " + eventUrl);
                }
            }
        });
    }

    /**
     * Answer of the engine to a SendMsg2Jni request, on the main thread: the path when the panel
     * replied (reply values in RecvMsg4Jni.callData / devDelUser), null for no reply.
     */
    static String query(String url) {
        if (!sRegistered) {
            return null;
        }
        if ("/talk/monitor".equals(url)) {
            String dev = RecvMsg4Jni.callData.getDevId();
            if (TextUtils.isEmpty(dev)) {
                RecvMsg4Jni.callData.setSipStatusCode(404);
            } else if (sSessionDev != null && sSessionIncoming) {
                RecvMsg4Jni.callData.setSipStatusCode(486);
            } else {
                RecvMsg4Jni.callData.setSipStatusCode(200);
                sSessionDev = dev;
                sSessionIncoming = false;
                sSessionConnected = true;
            }
            return url;
        } else if ("/wifi/user/del".equals(url)) {
            if (TextUtils.isEmpty(RecvMsg4Jni.devDelUser.getDevId())) {
                return null;
            }
            RecvMsg4Jni.devDelUser.setRes("0");
            return url;
        }
        return null;
    }

    /** A panel calls in (DoorPanel.callIn), on the main thread. */
    static void callIn(String panelSip) {
        if (!sRunning || !sRegistered) {
            Log.i(TAG, "call from " + panelSip + " not delivered: phone not registered");
            return;
        }
        if (sSessionDev != null) {
            Log.i(TAG, "call from " + panelSip + " answered 486: session in progress");
            return;
        }
        if (RecvMsg4Jni.onIncomingCall(panelSip)) {
            sSessionDev = panelSip;
            sSessionIncoming = true;
            sSessionConnected = false;
        }
    }

    static void post(Runnable r) {
        sMain.post(r);
    }

    private static void register() {
        if (!sRunning || TextUtils.isEmpty(sUser)) {
            return;
        }
        sRegistered = isKnownAccount(sUser, sPwd);
        RecvMsg4Jni.onRegistState(sRegistered);
    }

    private static void unregister() {
        if (sRegistered) {
            sRegistered = false;
            RecvMsg4Jni.onRegistState(false);
        }
    }

    private static void endSession() {
        if (sSessionDev != null) {
            boolean incoming = sSessionIncoming;
            sSessionDev = null;
            sSessionIncoming = false;
            sSessionConnected = false;
            RecvMsg4Jni.onSessionEnd(incoming);
        }
    }

    private static boolean isKnownAccount(String user, String pwd) {
        Context context = RecvMsg4Jni.getContext();
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        return user.equals(sp.getString("ixdavo_share_app_sip_account", ""))
                && TextUtils.equals(pwd == null ? "" : pwd, sp.getString("ixdavo_share_app_sip_password", ""));
    }

    private static String tag(String xml, Pattern p) {
        if (xml == null) {
            return null;
        }
        Matcher m = p.matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
