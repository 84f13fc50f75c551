/*
 * Shows a centred dialog with a title and one text field, and hands the title and the edited text
 * back through OnEditOkListener. Callers fill it with setDate before showing it. The stored title
 * is what comes back on confirm, so confirming before setDate passes a null title. The optional
 * setInputState call changes which characters the field accepts. The buttons only notify the
 * listener and leave dismissal to the caller.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

public class DeviceEditDialog implements View.OnClickListener {

    /**
     * Kept apart from the title view so the confirm callback returns the exact string given to
     * setDate.
     */
    private String title;
    private TextView device_title;
    private EditText device_et;
    private TextView mCancleTv, mYesTv;
    private LayoutInflater inflater;
    private View layout;
    public Dialog build;
    private Context mContext;
    private OnEditOkListener listener;

    public interface OnEditOkListener {
        void onEditOkClick(String title, String str);

        void onEditCancle();
    }

    /**
     * initView must run first, because initDialog sets the inflated layout as the dialog content.
     */
    public DeviceEditDialog(Context mContext, OnEditOkListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        initView();
        initDialog();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_device_et, null);
        device_title = (TextView) layout.findViewById(R.id.device_title);
        device_et = (EditText) layout.findViewById(R.id.device_et);
        mYesTv = (TextView) layout.findViewById(R.id.dialog_changepwd_sure);
        mCancleTv = (TextView) layout.findViewById(R.id.dialog_changepwd_cancle);
        mYesTv.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);
    }

    private void initDialog() {
        build = new Dialog(mContext, R.style.room_dialog);
        build.setContentView(layout);
        Window window = build.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth(); // 设置宽度
        window.setAttributes(params);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A touch outside the window cancels the dialog without calling onEditCancle.
        build.setCanceledOnTouchOutside(true);
    }

    /**
     * Moves the cursor to the end of the prefilled text; a null names throws at length().
     */
    public void setDate(String title, String names) {
        this.title = title;
        device_title.setText(title);
        device_et.setText(names);
        device_et.setSelection(names.length());
    }

    public void setInputState(boolean aBoolean) {
        if (aBoolean) {
            // Restricts typing to the characters 0 through 9.
            String digits = "0123456789";
            device_et.setKeyListener(DigitsKeyListener.getInstance(digits));
        } else {
            device_et.setKeyListener(DigitsKeyListener.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the field at click time, so the callback gets the current text rather than the
        // text setDate put in.
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                listener.onEditOkClick(title, device_et.getText().toString());
                break;
            case R.id.dialog_changepwd_cancle:
                listener.onEditCancle();
                break;
        }
    }

    public void dismiss() {
        if (build != null && build.isShowing()) {
            build.dismiss();
        }
    }

    public void show() {
        if (build != null && !build.isShowing()) {
            build.show();
        }
    }
}
