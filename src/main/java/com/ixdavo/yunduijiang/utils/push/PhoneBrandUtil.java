/*
 * Detects which vendor ROM the device runs, so a push channel can be chosen. A lazily created
 * singleton loads the build properties once, and the private is* checks match vendor keys or a
 * brand name in them or in Build.BRAND. getBrand picks a TargetEnum, with JPUSH when nothing
 * matches. Above API 24 it reads live system properties through reflection; otherwise it uses the
 * loaded properties. getBrandType and getBrandTypeVision map the same checks to integer codes.
 */
package com.ixdavo.yunduijiang.utils.push;

import android.os.Build;
import android.text.TextUtils;

import com.ixdavo.yunduijiang.utils.CommonUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 简介：手机品牌信息类
 */

public class PhoneBrandUtil {
    private static PhoneBrandUtil phoneBrandUtil;
        /*小米*/
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    private static final String KEY_MIUI_HANDY_MODE_SF = "ro.miui.has_handy_mode_sf";
        /*华为*/
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";
        /*魅族*/
    private static final String KEY_FLYME_ICON = "persist.sys.use.flyme.icon";
    private static final String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String KEY_FLYME_FLYME = "ro.meizu.setupwizard.flyme";
        /*OPPO*/
    private static final String KEY_OPPO_ROM = "ro.build.version.opporom";
    private static final String KEY_OPPO_VERSION = "ro.oppo.theme.version";
    private static final String KEY_OPPO_PSENSOR = "persist.sys.oppo.fp_psensor";
    private static final String KEY_OPPO_ENABLE = "persist.sys.permission.enable";


    /**
     * Static, and overwritten by every getBrand call; only getBrand reads it.
     */
    private static TargetEnum mTarget = null;

    /**
     * 返回该类的唯一实例对象
     **/
    public static PhoneBrandUtil getInstance() {
        if (null == phoneBrandUtil) {
            //需要用时才创建
            synchronized (PhoneBrandUtil.class) {
                // Checked again inside the lock, so two threads that both pass the first check
                // still build only one instance.
                if (null == phoneBrandUtil) {
                    phoneBrandUtil = new PhoneBrandUtil(null);
                }
            }
        }
        return phoneBrandUtil;
    }

    private BuildProperties prop;

    /**
     * getInstance passes null, and the properties read here are kept for the life of the
     * singleton.
     */
    private PhoneBrandUtil(BuildProperties prop) {
        if (this.prop == null) {
            this.prop = viewBuildProperties();
        } else {
            this.prop = prop;
        }
    }

    /**
     * Returns null when loading fails with IOException; every property check below guards against
     * a null prop.
     */
    private BuildProperties viewBuildProperties() {
        BuildProperties properties = null;
        try {
            properties = BuildProperties.newInstance();
            Iterator it = properties.entrySet().iterator();
            Map.Entry entry = null;
            while (it.hasNext()) {
                entry = (Map.Entry) it.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Returns an empty string when the key is absent, so callers can lowercase the result without
     * a null check.
     */
    private String getProductBrand() {
        if (prop != null && prop.containsKey("ro.product.brand")) {
            return prop.getProperty("ro.product.brand");
        }
        return "";
    }

    //是否为EMUI
    private boolean isEMUI() {
        // The Build.BRAND comparisons sit outside the prop guard, so a device branded honor or
        // HUAWEI still counts as EMUI even when the properties failed to load.
        return (prop != null && (prop.containsKey(KEY_EMUI_VERSION) || getProductBrand().toLowerCase(Locale.getDefault()).contains("huawei")))
                || "honor".equalsIgnoreCase(Build.BRAND)
                || "HUAWEI".equalsIgnoreCase(Build.BRAND);
    }

    //是否为MIUI
    private boolean isMIUI() {
        return (prop != null && (prop.containsKey(KEY_MIUI_VERSION_CODE) ||
                prop.containsKey(KEY_MIUI_VERSION_NAME) ||
                prop.containsKey(KEY_MIUI_REAL_BLUR) ||
                prop.containsKey(KEY_MIUI_HANDY_MODE_SF) || getProductBrand().toLowerCase(Locale.getDefault()).contains("xiaomi")))
                || "XIAOMI".equalsIgnoreCase(Build.BRAND);
    }

    //是否为Flyme
    private boolean isFlyme() {
        return (prop != null && (prop.containsKey(KEY_FLYME_ICON) ||
                prop.containsKey(KEY_FLYME_PUBLISHED) ||
                prop.containsKey(KEY_FLYME_FLYME) || getProductBrand().toLowerCase(Locale.getDefault()).contains("meizu")))
                || "Meizu".equalsIgnoreCase(Build.BRAND);
    }

    //是否为ColorOS
    private boolean isColorOS() {
        return (prop != null && (prop.containsKey(KEY_OPPO_ROM) ||
                prop.containsKey(KEY_OPPO_ENABLE) ||
                prop.containsKey(KEY_OPPO_PSENSOR) ||
                prop.containsKey(KEY_OPPO_VERSION) || getProductBrand().toLowerCase(Locale.getDefault()).contains("oppo")))
                || "OPPO".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 获取第三方ROM，使用方法如下：
     * TargetEnum target = PhoneBrandUtil.getInstance().getBrand();
     */
    public TargetEnum getBrand() {
        // Example: API 19 returns JPUSH, API 28 takes the system-property path, and API 23 takes
        // the loaded-property path.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT > 24) {
                // Above API 24, MIUI is tested before EMUI and both are read live, where an empty
                // string means the key is unset. Flyme and ColorOS still rely on the loaded
                // properties.
                if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE, ""))
                        || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME, ""))
                        || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE, ""))) {
                    mTarget = TargetEnum.MIUI;
                } else if (!TextUtils.isEmpty(getSystemProperty(KEY_EMUI_API_LEVEL, ""))
                        || !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION, ""))
                        || !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, ""))) {
                    mTarget = TargetEnum.EMUI;
                } else if (isFlyme()) {
                    mTarget = TargetEnum.FLYME;
                } else if (isColorOS()) {
                    mTarget = TargetEnum.COLOROS;
                } else {
                    mTarget = TargetEnum.JPUSH;
                }
            } else {
                // Between API 21 and 24, EMUI is tested first. A Huawei device goes to JPUSH when
                // CommonUtils.getEmui() returns 13 or more, so a value of 14 on API 23 yields
                // JPUSH even if MIUI keys are present.
                if (isEMUI()) {
                    if (CommonUtils.getEmui()<13) {
                        mTarget = TargetEnum.EMUI;
                    } else {
                        mTarget = TargetEnum.JPUSH;
                    }
                } else if (isMIUI()) {
                    mTarget = TargetEnum.MIUI;
                } else if (isFlyme()) {
                    mTarget = TargetEnum.FLYME;
                } else if (isColorOS()) {
                    mTarget = TargetEnum.COLOROS;
                } else {
                    mTarget = TargetEnum.JPUSH;
                }
            }
        } else {
            mTarget = TargetEnum.JPUSH;
        }
        return mTarget;
    }

    public int getBrandType() {
        // Codes are 1 for no match or API below 21, 2 for EMUI, 3 for MIUI, 4 for Flyme and 7 for
        // ColorOS. The first matching check wins, so a device matching both EMUI and MIUI gets 2.
        int type = 1;
        if (Build.VERSION.SDK_INT >= 21) {
            if (isEMUI()) {
                type = 2;
            } else if (isMIUI()) {
                type = 3;
            } else if (isFlyme()) {
                type = 4;
            } else if (isColorOS()) {
                type = 7;
            }
        }
        return type;
    }

    public int getBrandTypeVision() {
        // Unlike getBrandType, this sets no API floor for EMUI and Flyme, counts MIUI only on API
        // 19 or lower, and never checks ColorOS. An OPPO device that matches nothing else
        // therefore gets 1.
        int type = 1;
        if (isEMUI()) {
            type = 2;
        } else if (isMIUI() && Build.VERSION.SDK_INT <= 19) {
            type = 3;
        } else if (isFlyme()) {
            type = 4;
        }
        return type;
    }

    /**
     * Reads a hidden framework property by reflection; any failure, including a missing class or
     * method, yields defaultValue.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", new Class<?>[]{String.class, String.class});
            // The static get ignores its receiver, so passing the Class object works.
            value = (String) get.invoke(clz, new Object[]{propName, defaultValue});
        } catch (Exception e) {
            // 读取失败时返回默认值
        }
        return value;
    }


}
