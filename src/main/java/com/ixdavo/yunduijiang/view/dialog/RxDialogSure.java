/*
 * Confirm-only dialog built on OpenRxDialog. It inflates its layout once and keeps the title and
 * button views. Click handling for the button, including any dismiss, is left to the caller
 * through getTvSure.
 */
package com.ixdavo.yunduijiang.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 只有一个“确定”按钮的提示框；按钮的点击由调用方设置。
 */
public class RxDialogSure extends OpenRxDialog {

    private TextView mTvTitle;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rx_sure, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        setContentView(view);
    }

    /**
     * A String argument selects this overload, which fills the layout's title view; a plain
     * CharSequence still goes to Dialog.setTitle and the window title.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTvSure() {
        return mTvSure;
    }
}
