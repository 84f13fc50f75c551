/*
 * Returns true only for a null reference or a zero-length string.
 */
package com.ixdavo.yunduijiang.utils.photo;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * null或长度为0时返回true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
