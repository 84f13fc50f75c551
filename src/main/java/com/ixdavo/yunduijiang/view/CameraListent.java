/*
 * Callbacks that CameraPoPwind invokes after dismissing itself, one per action button.
 */
package com.ixdavo.yunduijiang.view;

public interface CameraListent {
    void cameraClickListener();

    void photoClickListener();

    void bigPictureClickListener();
}
