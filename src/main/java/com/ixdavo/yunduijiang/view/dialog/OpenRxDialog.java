/*
 * Base dialog whose constructors all finish with initWindow. initWindow makes the window
 * background transparent, applies the given window alpha and gravity (1 and center unless passed),
 * and lets a touch outside cancel the dialog.
 */
package com.ixdavo.yunduijiang.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixdavo.yunduijiang.R;

/**
 * 对话框基类：无标题、透明背景、居中；点外部可关闭。
 */
public class OpenRxDialog extends Dialog {

    public OpenRxDialog(Activity context) {
        super(context, R.style.room_dialog);
        initWindow(1f, Gravity.CENTER);
    }

    public OpenRxDialog(Context context) {
        super(context, R.style.room_dialog);
        initWindow(1f, Gravity.CENTER);
    }

    public OpenRxDialog(Context context, float alpha, int gravity) {
        super(context, R.style.room_dialog);
        initWindow(alpha, gravity);
    }

    /**
     * This constructor uses the caller's theme instead of room_dialog, but it still gets the same
     * window setup.
     */
    public OpenRxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow(1f, Gravity.CENTER);
    }

    public OpenRxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow(1f, Gravity.CENTER);
    }

    private void initWindow(float alpha, int gravity) {
        Window window = getWindow();
        // A dialog without a window keeps its default window settings.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp.alpha is the opacity of the whole window, from 0 (invisible) to 1 (opaque).
        lp.alpha = alpha;
        lp.gravity = gravity;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }
}
