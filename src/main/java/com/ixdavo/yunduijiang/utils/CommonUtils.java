/*
 * Static helpers for network and service checks, resource bitmap loading, URL and version parsing,
 * the fixed community-service entry list, and date conversions. Foreground and activity-alive
 * checks delegate to MyLifecycleHandler instead of querying the system, so they reflect only what
 * that handler has tracked. Each date helper creates its own SimpleDateFormat or Calendar, so none
 * is shared across calls.
 */
package com.ixdavo.yunduijiang.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixdavo.yunduijiang.bean.CommunityMangerBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class CommonUtils {

    private static final Pattern URL_PATTERN = Pattern.compile("^(http|https)://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);

    private CommonUtils() {
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 列表有数据时返回true（列表不为null且不为空）
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 以省内存的方式读取本地资源图片
     */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        return readBitmap(context, resId);
    }

    /**
     * 是否为http/https地址
     */
    public static boolean isUrl(String url) {
        return url != null && URL_PATTERN.matcher(url.trim()).matches();
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the first 200 running services are scanned, and className must equal the fully
        // qualified name from getClassName.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(200);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用是否在前台（有界面处于started状态）
     */
    public static boolean isRunningForeground(Context context) {
        return MyLifecycleHandler.isApplicationInForeground();
    }

    /**
     * 某个界面是否还在运行（已创建且未销毁），cls可带".class"后缀
     */
    public static boolean isClsRunning(String pkg, String cls, Context context) {
        // Example: pkg "com.x" with cls "MainActivity.class" checks "com.x.MainActivity"; a cls
        // without the suffix is used as given.
        String name = cls.endsWith(".class") ? cls.substring(0, cls.length() - ".class".length()) : cls;
        return MyLifecycleHandler.isActivityAlive(pkg + "." + name);
    }

    /**
     * EMUI版本号（ro.build.hw_emui_api_level），非华为系统返回0
     */
    public static int getEmui() {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; any
            // failure, including a non-numeric value, gives 0, and the "0" default covers a
            // missing property.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            String level = (String) get.invoke(null, "ro.build.hw_emui_api_level", "0");
            return Integer.parseInt(level.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at quality 100 with no size limit, unlike CommonToolUtils.compress, and JPEG
        // drops any alpha channel.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 社区服务的6个入口，imgType依次为1~6
     */
    public static List<CommunityMangerBean> getCommunityData() {
        String[] names = {"小区公告", "设备报修", "投诉建议", "物业缴费", "社区电话", "朋友圈"};
        List<CommunityMangerBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            CommunityMangerBean bean = new CommunityMangerBean();
            bean.setCommunityName(names[i]);
            // imgType is the 1-based position in names, so reordering names changes which type
            // each entry gets.
            bean.setImgType(i + 1);
            list.add(bean);
        }
        return list;
    }

    /**
     * 版本号转为可比较的数字，如"V1.2.3"为10203，每段取0~99
     */
    public static int getTotal(String version) {
        if (version == null) {
            return 0;
        }
        // Everything but digits and dots is removed, so "V1.2.3" becomes "1.2.3". A missing
        // segment counts as 0 ("1.2" gives 1, 102, then 10200), and a segment of 100 or more
        // spills into the previous one: "1.100.0" gives 20000, the same as "2.0.0".
        String[] parts = version.replaceAll("[^0-9.]", "").split("\\.");
        int total = 0;
        for (int i = 0; i < 3; i++) {
            int n = 0;
            if (i < parts.length && parts[i].length() > 0) {
                try {
                    n = Integer.parseInt(parts[i]);
                } catch (NumberFormatException e) {
                    n = 0;
                }
            }
            total = total * 100 + n;
        }
        return total;
    }

    /**
     * "yyyy-M-d-HH-mm"格式的时间转为秒级时间戳字符串，解析失败返回""
     */
    public static String dataOne(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d-HH-mm", Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            // Dividing milliseconds by 1000 truncates to whole seconds; the time is read in the
            // default time zone, and a null time also lands in the catch.
            return String.valueOf(date.getTime() / 1000L);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 朋友圈的发布时间显示：刚刚、x分钟前、x小时前、昨天 HH:mm，更早为日期
     */
    public static String dateToString(Date date) {
        // A future date gives a negative diff and so "刚刚". Example: 90 minutes ago gives "1小时前",
        // since 5400000 / 3600000 truncates to 1.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < 24 * hour) {
            return diff / hour + "小时前";
        } else if (diff < 48 * hour && isYesterday(date)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        return yesterday.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 时间字符串转毫秒，支持"yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd"，解析失败返回0
     */
    public static long stringToLong(String dateTime) {
        if (dateTime == null) {
            return 0;
        }
        // Longest pattern first, because parse accepts trailing text; trying "yyyy-MM-dd" first
        // would parse a full timestamp and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over, so such input ends at 0.
                sdf.setLenient(false);
                return sdf.parse(dateTime.trim()).getTime();
            } catch (Exception e) {
            }
        }
        return 0;
    }
}
