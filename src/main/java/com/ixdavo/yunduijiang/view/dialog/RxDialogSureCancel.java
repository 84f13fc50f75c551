/*
 * Dialog with a title, a message and two buttons, built on OpenRxDialog. The constructor inflates
 * the layout and keeps its four text views. Callers set the texts and attach click handlers,
 * including any dismiss, through the setters and getTvSure/getTvCancel.
 */
package com.ixdavo.yunduijiang.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 标题、内容加“确定”“取消”两个按钮的提示框；按钮的文字和点击由调用方设置。
 */
public class RxDialogSureCancel extends OpenRxDialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rx_sure_cancel, null);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvSure = (TextView) view.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        setContentView(view);
    }

    /**
     * A String argument selects this overload and fills the layout's title view; a CharSequence
     * argument still reaches Dialog.setTitle instead.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }
}
