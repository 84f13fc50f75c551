/*
 * Builds a dialog with the room_dialog style from the dialog_custom layout and labels its two
 * buttons from the constructor arguments. The widgets are public fields so the caller can attach
 * click listeners and read the entered text.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixdavo.yunduijiang.R;

/**
 * 输入原密码的对话框。按钮的点击由调用方设置。
 */
public class CustomDialog extends Dialog {

    public Button btn_custom_dialog_cancel;
    public Button btn_custom_dialog_sure;
    public EditText dialog_message;

    public CustomDialog(Context context, String cancelText, String sureText) {
        super(context, R.style.room_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        btn_custom_dialog_cancel = (Button) view.findViewById(R.id.btn_custom_dialog_cancel);
        btn_custom_dialog_sure = (Button) view.findViewById(R.id.btn_custom_dialog_sure);
        dialog_message = (EditText) view.findViewById(R.id.dialog_message);
        btn_custom_dialog_cancel.setText(cancelText);
        btn_custom_dialog_sure.setText(sureText);
        setContentView(view);
    }
}
