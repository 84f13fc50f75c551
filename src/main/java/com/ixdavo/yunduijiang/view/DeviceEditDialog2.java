/*
 * Same title-and-field dialog as DeviceEditDialog, with its own listener type and a length-cap
 * option in place of the digits-only mode. setDate fills the title and the text and remembers the
 * title for the confirm callback. setHint, when called, adds a hint and an eight-character limit.
 * The buttons only notify the listener; the caller dismisses.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

public class DeviceEditDialog2 implements View.OnClickListener {

    /**
     * Null until setDate runs, and passed back unchanged on confirm.
     */
    private String title;
    private TextView device_title;
    private EditText device_et;
    private TextView mCancleTv, mYesTv;
    private LayoutInflater inflater;
    private View layout;
    public Dialog build;
    private Context mContext;
    private OnEditOkListener2 listener;

    public interface OnEditOkListener2 {
        void onEditOkClick2(String title, String str);

        void onEditCancle2();
    }

    public DeviceEditDialog2(Context mContext, OnEditOkListener2 listener) {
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
        // A touch outside the window cancels the dialog without calling onEditCancle2.
        build.setCanceledOnTouchOutside(true);
    }

    /**
     * Puts the cursor at the end of the prefilled text; a null names throws at length().
     */
    public void setDate(String title, String names) {
        this.title = title;
        device_title.setText(title);
        device_et.setText(names);
        device_et.setSelection(names.length());
    }

    /**
     * Replaces any existing input filters with a single eight-character LengthFilter, so later
     * typing or pasting stops at 8 characters.
     */
    public void setHint()
    {
        if (device_et!=null)
        {
            device_et.setHint("设备名称最长8个字符");
            device_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                // The text is read at click time, so the callback sees any edits made after
                // setDate.
                listener.onEditOkClick2(title, device_et.getText().toString());
                break;
            case R.id.dialog_changepwd_cancle:
                listener.onEditCancle2();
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
