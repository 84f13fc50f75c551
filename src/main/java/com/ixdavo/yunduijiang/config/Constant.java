package com.ixdavo.yunduijiang.config;

import android.util.Log;

/**
 * App-wide constants: the log threshold of MyLogger and the call states kept in CallData.
 */
public class Constant {
    /** MyLogger writes a message when its level is at least this one */
    public static int LOG_LEVEL = Log.DEBUG;

    /** state of the current intercom session */
    public enum CallStatus {
        IDLE, INVITE
    }

    /** kind of the current intercom session */
    public enum SessionMode {
        NULL, MONITOR
    }
}
