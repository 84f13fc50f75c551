/*
 * Captures the device log to a file by running the logcat command on a background thread and
 * appending each line it prints. One helper is created lazily and fixes the output directory once.
 * start() and stop() are synchronized and share the logDumper field, so at most one dumper thread
 * runs at a time; a start() after stop() opens a new thread and file.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把logcat输出保存到文件：start()开始，stop()结束。
 * dir为空时存到应用的外部文件目录（不可用时为内部文件目录）下的logcat文件夹。
 */
public class LogCatHelper {

    private static LogCatHelper instance;
    private String logDir;
    private LogDumper logDumper;

    /**
     * Empty dir falls back to a logcat folder under the external files directory, or the internal
     * one when that is null. The mkdirs result is not checked, so a directory that cannot be
     * created shows up later as an exception in the dumper thread, which is printed and ends that
     * thread.
     */
    private LogCatHelper(Context context, String dir) {
        if (TextUtils.isEmpty(dir)) {
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            logDir = new File(base, "logcat").getAbsolutePath();
        } else {
            logDir = dir;
        }
        new File(logDir).mkdirs();
    }

    /**
     * The first call fixes the directory; later calls return that instance and ignore their
     * context and dir. The application context is used when available, so the static instance does
     * not keep a passed-in Activity.
     */
    public static synchronized LogCatHelper getInstance(Context context, String dir) {
        if (instance == null) {
            instance = new LogCatHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, dir);
        }
        return instance;
    }

    public synchronized void start() {
        if (logDumper == null) {
            // The name has one-second resolution, so a stop and a new start within the same second
            // reuse the file, which the dumper opens in append mode.
            String name = "logcat-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log";
            logDumper = new LogDumper(new File(logDir, name));
            logDumper.start();
        }
    }

    /**
     * Clearing the field lets a later start() create a fresh thread; the old thread finishes on
     * its own once its process is gone.
     */
    public synchronized void stop() {
        if (logDumper != null) {
            logDumper.stopLogs();
            logDumper = null;
        }
    }

    private static class LogDumper extends Thread {
        private final File file;
        private volatile boolean running = true;
        private Process logcatProc;

        LogDumper(File file) {
            this.file = file;
        }

        /**
         * If this runs before run() has set logcatProc, the loop sees running false before its
         * first read and the finally block destroys the process. Otherwise destroying the process
         * ends its output, which lets a blocked readLine return.
         */
        void stopLogs() {
            running = false;
            if (logcatProc != null) {
                logcatProc.destroy();
            }
            interrupt();
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            BufferedReader reader = null;
            try {
                out = new FileOutputStream(file, true);
                logcatProc = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                reader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                String line;
                // running is checked before each read, so once stopped no further line is written,
                // even if lines are already buffered.
                while (running && (line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes("UTF-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also covers the loop ending on its own or by an exception, so the logcat process
                // is not left running.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
