/*
 * Static fields, so the image list and max outlive any one screen and are shared.
 */
package com.ixdavo.yunduijiang.utils;

import com.ixdavo.yunduijiang.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片（报修、投诉、意见反馈共用）
 */
public class Bimp {
    public static int max = 0;
    public static List<ImageItem> tempSelectBitmap = new ArrayList<>();
}
