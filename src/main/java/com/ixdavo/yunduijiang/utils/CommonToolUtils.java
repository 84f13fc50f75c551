/*
 * Static helpers for images, dates and permissions. getimage reads a file's bounds, decodes a
 * downsampled bitmap, then hands it to compress, which re-encodes as JPEG until it fits a byte
 * budget. improveImage is separate and rotates by EXIF. The date helpers build a new
 * SimpleDateFormat per call, so no formatter state is shared across threads.
 */
package com.ixdavo.yunduijiang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v4.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片、时间、权限等工具
 */
public class CommonToolUtils {

    /** 压缩后图片的最大字节数 */
    private static final int MAX_IMAGE_BYTES = 200 * 1024;
    /** 按路径读取图片时的目标尺寸 */
    private static final float TARGET_WIDTH = 480f;
    private static final float TARGET_HEIGHT = 800f;

    private CommonToolUtils() {
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it is absent,
        // and 0 is returned.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * JPEG质量逐步降低，直到不超过MAX_IMAGE_BYTES（质量最低10）
     */
    public static Bitmap compress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 100, 90, ..., 10; at 10 the loop stops even if the data is still over
        // MAX_IMAGE_BYTES, so the result can exceed it.
        while (baos.toByteArray().length > MAX_IMAGE_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the last JPEG bytes, so it carries the compression
        // loss.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 按比例缩小读取本地图片再压缩，读取失败返回null
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; for an
        // unreadable file they are not positive, neither branch below runs and be stays 1.
        BitmapFactory.decodeFile(srcPath, newOpts);
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int be = 1;
        // Example: 3000x2000 gives be = (int)(3000/480) = 6, and 1080x1920 gives (int)(1920/800) =
        // 2. Square images take neither branch and load at full size, and the decoder may round
        // inSampleSize down to a power of two.
        if (w > h && w > TARGET_WIDTH) {
            be = (int) (w / TARGET_WIDTH);
        } else if (w < h && h > TARGET_HEIGHT) {
            be = (int) (h / TARGET_HEIGHT);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        if (bitmap == null) {
            return null;
        }
        return compress(bitmap);
    }

    /**
     * 按照EXIF方向旋转图片，bitmap为null时返回null
     */
    public static Bitmap improveImage(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three pure rotation values are handled; mirrored orientations or a read
            // failure leave degree at 0 and the bitmap is returned unchanged.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (Exception e) {
            degree = 0;
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 the new bitmap has width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 两个"yyyy-MM-dd HH:mm"时间，second晚于first时返回true
     */
    public static boolean isDate2Bigger(String first, String second) {
        // Compares only to the minute; equal times or an unparsable string give false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date d1 = sdf.parse(first);
            Date d2 = sdf.parse(second);
            return d2.getTime() > d1.getTime();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean selfPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 当前年月，如"2024年5月"
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date());
    }

    /**
     * 今天的日期，月和日不补零，如"2024-5-3"
     */
    public static String getNowTodayPut() {
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(new Date());
    }

    /**
     * 以"yyyy-MM-dd"开头的时间是否是今天
     */
    public static boolean isToday(String time) {
        // Only the first 10 characters are compared with today's zero-padded yyyy-MM-dd, so the
        // unpadded form from getNowTodayPut does not match on days whose month or day has one
        // digit.
        if (time == null || time.length() < 10) {
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(time.substring(0, 10));
    }
}
