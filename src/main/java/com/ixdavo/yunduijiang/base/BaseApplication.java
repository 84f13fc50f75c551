/*
 * Sets up process-wide state at app start and holds static access points used from elsewhere.
 * onCreate stores the instance and the application context, initialises OkGo, registers lifecycle
 * callbacks and starts Bugly with automatic upgrade checks off. It then starts push for the
 * detected phone brand and starts MTA statistics, logging whether that worked. A SmarthomeService
 * can be registered statically; the screen, talk and main helpers forward to it when it is present
 * and otherwise do nothing.
 */
package com.ixdavo.yunduijiang.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixdavo.yunduijiang.service.SmarthomeService;
import com.ixdavo.yunduijiang.utils.MyLifecycleHandler;
import com.ixdavo.yunduijiang.utils.push.PhoneBrandUtil;
import com.ixdavo.yunduijiang.utils.push.PushAgent;
import com.ixdavo.yunduijiang.utils.push.TargetEnum;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.Locale;

public class BaseApplication extends MultiDexApplication {
    public static Context context;
    public static BaseApplication mAppContext;
    public static boolean isVideoCalling = false;
    /**
     * Last known call state; phoneIsIDLE compares it with CALL_STATE_IDLE, which is also its
     * starting value.
     */
    public static int CALL_STATE = TelephonyManager.CALL_STATE_IDLE;

    public static BaseApplication getInstance() {
        return mAppContext;
    }

    public static Context getContext()
    {
        return context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getContext return values for the rest of startup.
        mAppContext = this;
        context = getApplicationContext();
        OkGo.init(this);
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        Beta.autoCheckUpgrade = false;
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", false);

        //推送注册
        TargetEnum mPhoneBrand = PhoneBrandUtil.getInstance().getBrand();
        PushAgent.getInstance().initPush(mPhoneBrand, this);

        // 配置 MTA
        try {
            StatService.startStatService(this, "MTA_APP_KEY", "3.3.0");
            Log.e("MTA", "MTA初始化成功");
        } catch (MtaSDkException e) {
            // MTA初始化失败
            Log.e("MTA", "MTA初始化失败" + e);
        }
    }

    public static boolean phoneIsIDLE() {
        return CALL_STATE == TelephonyManager.CALL_STATE_IDLE;
    }

    /* * Smarthome service
     */
    public static SmarthomeService mService = null;
    private static boolean isInited = false;

    /**
     * Only the first service is kept; later calls are ignored until releaseAppContextHelper clears
     * the flag.
     */
    public static void initAppContextHelper(SmarthomeService service) {
        if (!isInited) {
            mService = service;
            isInited = true;
        }
    }


    public static void releaseAppContextHelper() {
        if (mService != null) {
            mService = null;
        }
        isInited = false;
    }

    private static String i18n_file_name = null;

    /**
     * Built once from the default locale and cached; for example, locale zh_CN gives
     * messages_zh_cn.properties. Later calls return the cached name even if the locale changes.
     */
    public static String getI18NFileName(Context context) {
        if (i18n_file_name == null || i18n_file_name.length() <= 0) {
            Locale local = Locale.getDefault();
            String localString = local.toString();
            i18n_file_name = "messages_" + localString.toLowerCase(local) + ".properties";
        }

        return i18n_file_name;
    }

    public static void setScreenOn() {
        if (mService != null) {
            mService.setScreenOn();
        }
    }

    public static void setScreenOff() {
        if (mService != null) {
            mService.setScreenOff();
        }
    }

    public static boolean isScreenOn() {
        // Gives false when no service is registered.
        return mService != null ? mService.isScreenOn() : false;
    }

    public static void showTalk() {
        if (mService != null) {
            mService.showTalk();
            Log.e("打开可视对话框", "成功");
        } else {
            Log.e("打开可视对话框", "失败");
        }
    }

    public static void showMainActivity() {
        if (mService != null) {
            mService.showMain();
        }
    }

    //        MultiDex解决方法数超过65535.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can load before
        // onCreate.
        MultiDex.install(this);
    }

}
