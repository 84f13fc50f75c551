/*
 * Holds the app's SIP and device settings in one static class. Values live in three places. The
 * SIP account and password sit in the fixed preferences file, reached through SharedPreUtils.
 * Proxy address, add-port flag, volumes, missed-call and missed-alarm flags, and first-login and
 * auto-open flags sit in the default SharedPreferences, reached through the private put/get
 * helpers. Device name, id, passwords, list index, phone IP, network subtype, registration status
 * and debug switches sit in static fields that last only as long as the process. init(context)
 * must run before any persisted value is used; until then writes are skipped and reads return
 * null, 0 or false instead of the given default.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.config.UrlConfig;

/****
 * SystemCurrConfig getter，setter 统一设置，方便管理。
 */

public class SystemCurrConfig {
    private static MyLogger log = new MyLogger("SystemCurrConfig.class");
    /**
     * Set only by init and shared by every persisted accessor.
     */
    private static Context context;
    private static String devName;//设备名
    private static String devId;   //设备Id
    private static String devPwd;  //设备密码
    private static int devListIndex;
    private static String devManagePwd; //管理密码
    private static String phoneIp;
    private static String networkSubType;
    /**
     * Starts at 0 and is never persisted, like the other plain static fields below.
     */
    private static int registStatus = 0;
    private static boolean debugCfg = false;
    private static boolean devMatchSeeking;
    private static boolean onlyServer = false;
    private static boolean recordLog = false;

    /****
     * sip账号
     */
    public static String getAppId() {
        // Read from file ixdavo_yunduijiang via SharedPreUtils; an empty string comes back when the
        // key or the context is missing.
        String appId = (new SharedPreUtils(context)).getString("ixdavo_yunduijiang", "ixdavo_share_app_sip_account");
        log.info("getAppId:" + appId);
        return appId;
    }

    /**
     * 更新sip 账号
     */
    public static void setAppId(String appId) {
        // Without a context, SharedPreUtils.setString returns without writing, so the id is
        // dropped.
        log.info("setAppId:" + appId);
        (new SharedPreUtils(context)).setString(appId, "ixdavo_yunduijiang", "ixdavo_share_app_sip_account");
    }

    /***
     * sip密码
     */
    public static String getAppPwd() {
        // Stored under its own key in the same file as the SIP account; returns an empty string
        // when unset.
        String appId = (new SharedPreUtils(context)).getString("ixdavo_yunduijiang", "ixdavo_share_app_sip_password");
        return appId;
    }

    /***
     * 更新 sip 密码
     */
    public static void setAppPwd(String appPwd) {
        (new SharedPreUtils(context)).setString(appPwd, "ixdavo_yunduijiang", "ixdavo_share_app_sip_password");
    }

    /***
     * sip 服务器地址
     */
    public static String getSipServer() {
        // Always returns the UrlConfig constant; the address that setSipServer stores under
        // sip.proxy.ip is not read here.
        String sipServer = UrlConfig.SIP_URL;
        return sipServer;
    }

    public static void setSipServer(String sipServer) {
        log.info("setSipServer:" + sipServer);
        if (Utility.checkIp(sipServer)) {
            if ((sipServer.lastIndexOf(":")) <= 1) {
                SystemCurrConfig.setAddPortFlag(true);
                sipServer += (":" + context.getString(R.string.default_sip_port));
                log.info("setSipServer+port: " + sipServer);
            } else {
                SystemCurrConfig.setAddPortFlag(false);
            }
        } else {
            SystemCurrConfig.setAddPortFlag(false);
        }
        SystemCurrConfig.putString("sip.proxy.ip", sipServer);
    }

    /**
     * Tells whether setSipServer appended the default port to the stored proxy address.
     */
    public static boolean getAddPortFlag() {
        return SystemCurrConfig.getBoolean("sip.proxy.port", false);
    }

    public static void setAddPortFlag(boolean value) {
        SystemCurrConfig.putBoolean("sip.proxy.port", value);
    }

    public static int getCallVolume() {
        // 6 is the default only when a context exists; before init the helper returns 0.
        int callVolume = SystemCurrConfig.getInt("sip.call.volume", 6);
        log.info("getCallVolume:" + callVolume);
        return callVolume;
    }

    public static void setCallVolume(int callVolume) {
        log.info("setCallVolume:" + callVolume);
        SystemCurrConfig.putInt("sip.call.volume", callVolume);
    }

    public static int getMicVolume() {
        // The default here is 7, with the same fallback to 0 before init.
        int micVolume = SystemCurrConfig.getInt("sip.mic.volume", 7);
        log.info("getMicVolume:" + micVolume);
        return micVolume;
    }

    public static void setMicVolume(int micVolume) {
        log.info("setMicVolume:" + micVolume);
        SystemCurrConfig.putInt("sip.mic.volume", micVolume);
    }

    public static boolean isFirstLogin() {
        // Defaults to true, so a fresh install counts as a first login until setFirstLogin(false)
        // is stored; before init this returns false.
        boolean flag = SystemCurrConfig.getBoolean("isFirstLogin", true);
        log.info("isFirstLogin:" + flag);
        return flag;
    }

    public static void setMissCall(boolean miss) {
        log.info("setMissCall:" + miss);
        SystemCurrConfig.putBoolean("sip.miss.call", miss);
    }


    public static boolean getMissCall() {
        boolean flag = SystemCurrConfig.getBoolean("sip.miss.call", false);
        log.info("getMissCall:" + flag);
        return flag;
    }

    public static void setMissAlarm(boolean miss) {
        log.info("setMissAlarm:" + miss);
        SystemCurrConfig.putBoolean("sip.miss.alarm", miss);
    }

    public static boolean getMissAlarm() {
        boolean flag = SystemCurrConfig.getBoolean("sip.miss.alarm", false);
        log.info("getMissAlarm:" + flag);
        return flag;
    }

    public static void setFirstLogin(boolean isFirstLogin) {
        log.info("setFirstLogin:" + isFirstLogin);
        SystemCurrConfig.putBoolean("isFirstLogin", isFirstLogin);
    }


    public static boolean isDisenableAutoOpenMobile() {
        // Reads as true when the key has never been written.
        boolean flag = SystemCurrConfig.getBoolean("disnableAutoOpenMobile", true);
        log.info("isDisenableAutoOpenMobile:" + flag);
        return flag;
    }
    public static void setDisenableAutoOpenMobile(boolean flag) {
        log.info("setDisenableAutoOpenMobile:" + flag);
        SystemCurrConfig.putBoolean("disnableAutoOpenMobile", flag);
    }


    public static String getDevName() {
        log.info("getDevName:" + devName);
        return devName;
    }

    public static void setDevName(String devName) {
        log.info("setDevName:" + devName);
        SystemCurrConfig.devName = devName;
    }

    public static String getDevId() {
        log.info("getDevId:" + devId);
        return devId;
    }

    public static void setDevId(String devId) {
        log.info("setDevId:" + devId);
        SystemCurrConfig.devId = devId;
    }

    public static String getDevPwd() {
        // Only the call is logged, never the password value; the same holds for setDevPwd and both
        // manage-password accessors.
        log.info("getDevPwd");
        return devPwd;
    }

    public static void setDevPwd(String devPwd) {
        log.info("setDevPwd");
        SystemCurrConfig.devPwd = devPwd;
    }

    public static int getDevListIndex() {
        log.info("getDevListIndex:" + devListIndex);
        return devListIndex;
    }


    public static void setDevListIndex(int checkedId) {
        log.info("setDevListIndex:" + checkedId);
        SystemCurrConfig.devListIndex = checkedId;
    }

    public static String getDevManagePwd() {
        String pwd;
        String devId = getDevId();
        pwd = devManagePwd;
        // 存储的管理密码以设备Id为前缀，返回时去掉前缀
        if (devManagePwd!=null && devId != null) {
            // With devId "A1", setDevManagePwd("123") stores "A1123". Here the length 5 exceeds 2
            // and the first two characters match, so "123" comes back. If the device id changed in
            // between, or the stored value is no longer than the id, the stored string is returned
            // whole.
            if ((devManagePwd.length() > devId.length())
                    && (devManagePwd.substring(0, devId.length()).equals(devId))) {
                pwd = devManagePwd.substring(devId.length());
            }
        }
        log.info("getDevManagePwd");
        return pwd;
    }

    public static void setDevManagePwd(String devManagePwd) {
        // With no device id set, string concatenation stores the text "null" followed by the
        // password, and getDevManagePwd returns that text unstripped.
        devManagePwd = getDevId() + devManagePwd;
        log.info("setDevManagePwd");
        SystemCurrConfig.devManagePwd = devManagePwd;
    }

    public static String getPhoneIp() {
        log.info("getPhoneIp:" + phoneIp);
        return phoneIp;
    }

    public static void setPhoneIp(String phoneIp) {
        log.info("setPhoneIp:" + phoneIp);
        SystemCurrConfig.phoneIp = phoneIp;
    }

	public static String getNetworkSubType() {
		log.info("getNetworkSubType:" + networkSubType);
		return SystemCurrConfig.networkSubType;
	}
	
	public static void setNetworkSubType(String networkSubType) {
		log.info("setNetworkSubType:" + networkSubType);
		SystemCurrConfig.networkSubType = networkSubType;
	}
	
	public static int getRegistStatus() {
		// Not logged, unlike the other in-memory accessors.
		return SystemCurrConfig.registStatus;
	}
	
	public static void setRegistStatus(int registStatus) {
		SystemCurrConfig.registStatus = registStatus;
	}

    public static boolean isDebugCfg() {
        log.info("isDebugCfg:" + debugCfg);
        return debugCfg;
    }

    public static void setDebugCfg(boolean debugCfg) {
        log.info("setDebugCfg:" + debugCfg);
        SystemCurrConfig.debugCfg = debugCfg;
    }

    public static boolean isDevMatchSeeking() {
        log.info("isDevMatchSeeking:" + devMatchSeeking);
        return devMatchSeeking;
    }

    public static void setDevMatchSeeking(boolean devMatchSeeking) {
        log.info("setDevMatchSeeking:" + devMatchSeeking);
        SystemCurrConfig.devMatchSeeking = devMatchSeeking;
    }

    public static boolean isOnlyServer() {
        log.info("isOnlyServer:" + onlyServer);
        return onlyServer;
    }

    public static void setOnlyServer(boolean onlyServer) {
        log.info("setOnlyServer:" + onlyServer);
        SystemCurrConfig.onlyServer = onlyServer;
    }

    public static boolean isRecordLog() {
        log.info("isRecordLog:" + recordLog);
        return recordLog;
    }

    public static void setRecordLog(boolean recordLog) {
        log.info("setRecordLog:" + recordLog);
        SystemCurrConfig.recordLog = recordLog;
    }
    public static void init(Context context){
        // Must run before any persisted accessor is used; each call replaces the stored context.
        SystemCurrConfig.context = context;
    }

    private static void putString(String key, String value) {
        if (context == null) {
            log.warning("context = null");
            return;
        }

        // All helpers use the default preferences file, which is a different file from the fixed
        // one that holds the SIP account and password.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static String getString(String key, String defValue) {
        if (context == null) {
            log.warning("context = null");
            return null;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defValue);
    }

    private static void putInt(String key, int value) {
        if (context == null) {
            log.warning("context = null");
            return;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static int getInt(String key, int defValue) {
        if (context == null) {
            log.warning("context = null");
            return 0;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getInt(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        if (context == null) {
            log.warning("context = null");
            return;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // Each write commits on its own, so setSipServer's flag and address are written in two
        // separate commits.
        editor.commit();
    }

    private static boolean getBoolean(String key, boolean defValue) {
        if (context == null) {
            log.warning("context = null");
            return false;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defValue);
    }
}
