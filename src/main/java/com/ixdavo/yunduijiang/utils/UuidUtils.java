/*
 * Returns a random UUID with its four hyphens stripped.
 */
package com.ixdavo.yunduijiang.utils;

import java.util.UUID;

public class UuidUtils {

    private UuidUtils() {
    }

    /**
     * 32位无横线的随机UUID（用作七牛文件名）
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
