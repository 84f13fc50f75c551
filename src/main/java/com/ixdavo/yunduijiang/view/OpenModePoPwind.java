package com.ixdavo.yunduijiang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 开门方式选择（底部弹窗，用 view_camera 的布局）：photoClickListener 为二维码开门，
 * cameraClickListener 为邀请码开门。回调在弹窗关闭后调用。
 */
public class OpenModePoPwind {

    private Activity mActivity;
    public PopupWindow popwindow;

    public OpenModePoPwind(Activity activity, Context context, final CameraListent listent) {
        this.mActivity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.view_camera, null);
        popwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popwindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popwindow.setOutsideTouchable(true);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        backgroundAlpha(0.5f);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        ((TextView) view.findViewById(R.id.pop_camera_photo_btn)).setText("二维码开门");
        ((TextView) view.findViewById(R.id.pop_camera_post_btn)).setText("邀请码开门");
        view.findViewById(R.id.pop_camera_big_photo_btn).setVisibility(View.GONE);
        view.findViewById(R.id.pop_camera_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
        view.findViewById(R.id.pop_camera_photo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                listent.photoClickListener();
            }
        });
        view.findViewById(R.id.pop_camera_post_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                listent.cameraClickListener();
            }
        });
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void dissmiss() {
        if (popwindow.isShowing()) {
            popwindow.dismiss();
        }
    }

    public void show(View view) {
        if (!popwindow.isShowing()) {
            popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
