/*
 * Shows a modal dialog with a spinner and a line of text in the room_dialog style, and setTextLoad
 * changes that text after it is built.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 加载中对话框：转圈加文字。返回键可关闭（关闭时调用方的 OnDismissListener 会取消请求），点外部不关闭。
 */
public class LoadingViewDialog extends Dialog {

    private TextView loading_tv;

    public LoadingViewDialog(Context context) {
        super(context, R.style.room_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // loading_tv is looked up in the inflated view before setContentView, so setTextLoad works
        // as soon as the constructor returns.
        loading_tv = (TextView) view.findViewById(R.id.loading_tv);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setTextLoad(String text) {
        loading_tv.setText(text);
    }
}
