/*
 * Encodes a bitmap as JPEG bytes, stepping the quality down until the output fits the thumbnail
 * size limit.
 */
package com.ixdavo.yunduijiang.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class UtilsWx {

    /** 微信缩略图不能超过32K */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private UtilsWx() {
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality falls by 10 from 100 down to a floor of 10; if even quality 10 is over 32 KB,
        // those oversized bytes are returned.
        while (output.size() > MAX_THUMB_BYTES && quality > 10) {
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }
}
