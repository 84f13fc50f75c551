/*
 * Lets the user pick one of two opposite values for a main card and a secondary card, and returns
 * the pair as one string. The two spinners hold the same two labels in reverse order, and each
 * selection change copies its index to the other spinner, so the pair always shows opposite
 * labels. The constructor must build the views, then the dialog, then the adapters, because the
 * dialog needs the inflated layout. Neither button dismisses the dialog; the caller does that from
 * the listener.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;
import com.ixdavo.yunduijiang.adpter.DeviceComeAdapter;

public class DeviceComeDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private Spinner device_main_sp, device_other_sp;
    private DeviceComeAdapter deviceComeAdapter1, deviceComeAdapter2;
    private TextView mCancleTv, mYesTv;
    private LayoutInflater inflater;
    private View layout;
    public Dialog build;
    private Context mContext;
    private OnComeOkListener listener;
    /**
     * Same two labels in reverse order, so equal indices pair opposite labels: index 0 gives main
     * 入 with other 出, and index 1 gives main 出 with other 入.
     */
    private String[] enterlist = {"入", "出"}, outlist = {"出", "入"};

    public interface OnComeOkListener {
        void onComeOkClick(String str);

        void onComeCancle();
    }

    /**
     * Order matters: initDialog needs the layout from initView, and initData needs the spinners
     * that initView found.
     */
    public DeviceComeDialog(Context mContext, OnComeOkListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        initView();
        initDialog();
        initData();
    }

    private void initView() {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_come_spanner, null);
        device_main_sp = (Spinner) layout.findViewById(R.id.device_main_sp);
        device_other_sp = (Spinner) layout.findViewById(R.id.device_other_sp);
        mYesTv = (TextView) layout.findViewById(R.id.dialog_changepwd_sure);
        mCancleTv = (TextView) layout.findViewById(R.id.dialog_changepwd_cancle);
        mYesTv.setOnClickListener(this);
        mCancleTv.setOnClickListener(this);
        device_main_sp.setOnItemSelectedListener(this);
        device_other_sp.setOnItemSelectedListener(this);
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
        build.setCanceledOnTouchOutside(true);
    }

    private void initData() {
        deviceComeAdapter1 = new DeviceComeAdapter(mContext, enterlist);
        device_main_sp.setAdapter(deviceComeAdapter1);
        deviceComeAdapter2 = new DeviceComeAdapter(mContext, outlist);
        device_other_sp.setAdapter(deviceComeAdapter2);
    }

    /**
     * Restores a selection from a string shaped like the one onClick builds. Only the text before
     * the first slash is checked: "主卡-入/副卡-出" contains 入 and selects index 0 on both spinners.
     * Anything else, including an empty string, selects index 1. A null title throws.
     */
    public void setDate(String title) {
        String[] strs = title.split("/");
        if (strs[0].contains("入")) {
            device_main_sp.setSelection(0);
            device_other_sp.setSelection(0);
        } else {
            device_main_sp.setSelection(1);
            device_other_sp.setSelection(1);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_changepwd_sure:
                // The result has the shape 主卡-<main>/副卡-<other>, which setDate can read back.
                String str = "主卡-" + device_main_sp.getSelectedItem() + "/副卡-" + device_other_sp.getSelectedItem();
                listener.onComeOkClick(str);
                break;
            case R.id.dialog_changepwd_cancle:
                listener.onComeCancle();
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Mirrors the index across the spinners: position 0 selects 0 in the other spinner, and
        // any other position selects 1. This keeps the two shown labels opposite.
        switch (parent.getId()) {
            case R.id.device_main_sp:
                if (position == 0) {
                    device_other_sp.setSelection(0);
                } else {
                    device_other_sp.setSelection(1);
                }
                break;
            case R.id.device_other_sp:
                if (position == 0) {
                    device_main_sp.setSelection(0);
                } else {
                    device_main_sp.setSelection(1);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
