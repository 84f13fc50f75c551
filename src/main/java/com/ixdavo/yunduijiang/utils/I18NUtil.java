/*
 * Loads a properties table of UI strings once and caches it in a static field. The app's private
 * file named by BaseApplication.getI18NFileName is read when it exists; otherwise the bundled
 * messages.properties asset is read. getI18NString and setI18NString load the table on first use.
 * setI18NString writes the whole table back to the private file, so later loads prefer that file
 * over the asset. destoryI18N clears the cache so that the next access reloads.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;

import com.ixdavo.yunduijiang.base.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class I18NUtil {
    private static MyProperties properties = null;

    public static MyProperties getI18NProperties(Context context, String fileName) {
        // Once a table is cached, the fileName argument is ignored; another file only loads after
        // destoryI18N.
        if (properties != null) {
            return properties;
        }
        try {
            properties = new MyProperties();
            String filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + File.separator + fileName);
            InputStream is;
            if (file.exists()) {
                is = context.openFileInput(fileName);
            } else {
                is = context.getAssets().open("messages.properties");
            }
            properties.load(is);
            if (is != null) {
                is.close();
            }
            return properties;
        } catch (IOException e) {
            e.printStackTrace();
            return properties;
        }
    }

    public static MyProperties getI18NProperties(Context context) {
        return getI18NProperties(context, BaseApplication.getI18NFileName(context));
    }

    public static void initI18N(Context context) {
        properties = getI18NProperties(context);
    }

    public static void destoryI18N() {
        properties = null;
    }

    public static String getI18NString(Context context, String key) {
        if (properties == null) {
            initI18N(context);
        }
        // Returns null when the key is absent.
        return properties.getProperty(key, null);
    }

    public static void setI18NString(Context context, String key, String value) {
        if (properties == null) {
            initI18N(context);
        }
        properties.setProperty(key, value);
        try {
            // MODE_PRIVATE replaces the file, and every cached key is stored, not only the one
            // just set.
            OutputStream os = context.openFileOutput(BaseApplication.getI18NFileName(context),
                Context.MODE_PRIVATE);
            try {
                properties.store(os, null);
            } finally {
                os.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
