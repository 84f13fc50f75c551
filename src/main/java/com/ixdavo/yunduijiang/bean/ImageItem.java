/*
 * Holds one picked picture as an in-memory Bitmap along with its file path. Both fields start null
 * and are set separately through the setters.
 */
package com.ixdavo.yunduijiang.bean;

import android.graphics.Bitmap;

/**
 * A picture picked for upload.
 */
public class ImageItem {
    private Bitmap bitmap;
    private String imagePath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
