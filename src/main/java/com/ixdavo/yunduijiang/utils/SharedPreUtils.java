/*
 * Reads and writes single typed values in Android SharedPreferences for the Context given to the
 * constructor. Most methods take the file name on each call, while the share-data methods use a
 * fixed file. Readers fall back to fixed defaults: empty string for strings, 0 for int and long,
 * and the caller's value for booleans and getIntShareData. The no-argument constructor leaves the
 * context null, and only getBoolean, setString and getString check for that.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every write uses commit(), which persists synchronously before returning. Named-file methods
 * open with MODE_MULTI_PROCESS; the share-data methods always use file ixdavo_yunduijiang in
 * MODE_PRIVATE.
 */
public class SharedPreUtils {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Context mContext;

    public SharedPreUtils(Context context) {
        this.mContext = context;
    }

    public SharedPreUtils() {

    }

    public void setBoolean(boolean result, String filename, String keyword) {
        // MODE_MULTI_PROCESS asks the platform to re-check the file on disk for changes made by
        // another process whenever it is opened.
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(keyword, result);
        editor.commit();
    }

    public boolean getBoolean(boolean default_result, String filename, String keyword) {
        if (mContext == null){
            // Without a context this returns false, not default_result.
            return false;
        }
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        boolean result = sp.getBoolean(keyword, default_result);
        return result;
    }

    public void setString(String result, String filename, String keyword) {
        if (mContext == null){
            // Without a context the value is dropped silently.
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(keyword, result);
        editor.commit();
    }

    public String getString(String filename, String keyword) {
        if (mContext == null){
            return "";
        }
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        String result = sp.getString(keyword, "");
        return result;
    }

    public void setInt(int result, String filename, String keyword) {
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(keyword, result);
        editor.commit();
    }

    public int getInt(String filename, String keyword) {

        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        // A missing key reads as 0, so a stored 0 and an absent key look the same to callers.
        int result = sp.getInt(keyword, 0);
        return result;

    }

    public void setLong(long result, String filename, String keyword) {
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(keyword, result);
        editor.commit();
    }

    public long getLong(String filename, String keyword) {

        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        long result = sp.getLong(keyword, 0l);
        return result;

    }

    public void clearAllData(String filename) {
        SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        // clear() followed by commit() removes every key in the named file.
        editor.clear();
        editor.commit();
    }

    public String getShareData(String key) {
        /** 从SharedPreferences读取数据 **/
        String param = "";
        // Same file that the named-file methods reach when given ixdavo_yunduijiang, as
        // SystemCurrConfig.getAppId does.
        SharedPreferences sp = mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        param = sp.getString(key, "");
        return param;
    }

    public int getIntShareData(String key, int defValue) {
        /** 从SharedPreferences读取数据 **/
        SharedPreferences sp = mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public void putShareData(String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(key, value);
        // The boolean returned by commit() is discarded.
        et.commit();
    }

    public void putIntShareData(String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putInt(key, value);
        et.commit();
    }
}
