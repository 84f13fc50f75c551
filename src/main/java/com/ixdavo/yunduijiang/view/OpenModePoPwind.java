/*
 * Reuses CameraPoPwind's bottom sheet and relabels its two buttons so the user can choose how to
 * open a door.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 开门方式选择（底部弹窗，即隐藏大图按钮的 CameraPoPwind）：photoClickListener 为二维码开门，
 * cameraClickListener 为邀请码开门。回调在弹窗关闭后调用。
 */
public class OpenModePoPwind extends CameraPoPwind {

    public OpenModePoPwind(Activity activity, Context context, CameraListent listent) {
        // popwindow is read after super returns, so its content view must already be set when the
        // two button labels are replaced.
        super(activity, context, listent, false, true);
        ((TextView) popwindow.getContentView().findViewById(R.id.pop_camera_photo_btn)).setText("二维码开门");
        ((TextView) popwindow.getContentView().findViewById(R.id.pop_camera_post_btn)).setText("邀请码开门");
    }
}
