/*
 * Shows a centred message dialog with a single confirm button and swallows ordinary back key
 * presses. The text is set through setDate, either before showing or while the dialog is visible.
 * Confirming only notifies OnNotifyOkListener; the caller decides when to dismiss.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

public class DeviceNotifyDialog implements View.OnClickListener {

    private TextView mYesTv;
    private TextView device_notify;
    private LayoutInflater inflater;
    private View layout;
    public Dialog build;
    private Context mContext;
    private OnNotifyOkListener listener;

    public interface OnNotifyOkListener {
        void onNotifyOkClick();
    }

    public DeviceNotifyDialog(Context mContext, OnNotifyOkListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        initView();
        initDialog();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_notify_et, null);
        device_notify = (TextView) layout.findViewById(R.id.device_notify);
        mYesTv = (TextView) layout.findViewById(R.id.dialog_changepwd_sure);
        mYesTv.setOnClickListener(this);
    }

    /**
     * Consumes back key events with a repeat count of 0, which covers the down and up of a normal
     * press, so back does not close the dialog. Events from holding the key down return false and
     * fall through to default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    private void initDialog() {
        build = new Dialog(mContext, R.style.room_dialog);
        build.setContentView(layout);
        build.setOnKeyListener(keylistener);
        build.setCancelable(false);
        build.setCanceledOnTouchOutside(false);
        Window window = build.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth(); // 设置宽度
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        build.setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces the message text; it can be called while the dialog is showing, and the view
     * updates in place.
     */
    public void setDate(String names) {
        device_notify.setText(names);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener, so this is the only case handled.
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                listener.onNotifyOkClick();
                break;
        }
    }

    public void dismiss() {
        if (build != null && build.isShowing()) {
            build.dismiss();
        }
    }

    /**
     * Reads build directly; the constructor always assigns it before any caller can reach this
     * method.
     */
    public boolean isShowing() {
        return build.isShowing();
    }

    public void show() {
        if (build != null && !build.isShowing()) {
            build.show();
        }
    }
}
