/*
 * Keeps one app-wide elapsed-time counter in static state and shows it as mm:ss on a TextView once
 * per second. starTime attaches a view and starts the self-posting runnable. Once more than 90
 * seconds have counted, every tick calls the registered timeout listener. stopTime detaches the
 * view and resets the count.
 */
package com.ixdavo.yunduijiang.utils;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

public class CountVideoTime {
    private static int cnt = 0;
    private static int DELAY = 1000; // delay in milliseconds before task is to be executed
    private static TextView mtv;
    private static boolean isRuning = false;
    private static int min, second;
    private static onCallTimeOut listents;

    static Handler printHandler = new Handler();
    static Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            if (isRuning) {
                // Passes the value before incrementing, so the first run shows "00:00".
                getStringTime(cnt++);
                printHandler.postDelayed(this, DELAY);
                // Once cnt passes 90, the check stays true, so timeOut is called again on every
                // following tick until stopTime.
                if (cnt > 90 && listents != null) {
                    listents.timeOut();
                }
            }
        }
    };

    public static void starTime(TextView tv) {
        // starTime does not reset cnt. Starting again without stopTime continues from the current
        // count on the new view.
        mtv = tv;
        isRuning = true;
        if (printStuff != null) {
            printHandler.removeCallbacks(printStuff);
        }
        printHandler.postDelayed(printStuff, 0);
    }

    public static void stopTime() {
        if (printHandler != null) {
            mtv = null;
            cnt = 0;
            isRuning = false;
            printHandler.removeCallbacks(printStuff);
        }
    }

    private static void getStringTime(int cnt) {
        // Minutes wrap each hour, and hours are dropped. For example, 125 gives "02:05", and 3725
        // also gives "02:05".
        min = cnt % 3600 / 60;
        second = cnt % 60;
        if (mtv != null) {
            mtv.setText(String.format(Locale.CHINA, "%02d:%02d", min, second));
        }
    }

    public static String getDate() {
        // Returns the last formatted time. stopTime does not reset min and second, so the value
        // survives a stop.
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    public static void setCallTimeOutListent(onCallTimeOut listent) {
        listents = listent;
    }

    public interface onCallTimeOut {
        void timeOut();
    }
}
