/*
 * Plain callback, outside BaseMvpView, to delete the image at a position.
 */
package com.ixdavo.yunduijiang.views;

public interface DeleteImageView {
    void deleteImage(int position);
}
