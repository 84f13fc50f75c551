/*
 * Shows a dialog built on OpenRxDialog, with a selectable title and a scrollable, selectable
 * content text. Every constructor first passes its arguments to the superclass and then inflates
 * the layout. As a result, the title and content views exist before any setter or getter runs.
 * Setting the content also queues a message that cancels the dialog three seconds later. Setting
 * the title queues nothing. The inflated text views are exposed through getters for further
 * styling.
 */
package com.ixdavo.yunduijiang.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

public class OpenDoorDialog extends OpenRxDialog {

    private TextView mTvTitle;

    private TextView mTvContent;


    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public OpenDoorDialog(Activity context) {
        super(context);
        initView();
    }

    public OpenDoorDialog(Context context) {
        super(context);
        initView();
    }

    public OpenDoorDialog(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView();
    }

    public OpenDoorDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public OpenDoorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public void setContent(String content) {
        mTvContent.setText(content);
        // Each call queues another delayed message. Two calls within three seconds still cancel
        // the dialog three seconds after the first call.
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    private void initView() {
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_door, null);
        mTvTitle = (TextView) dialog_view.findViewById(R.id.tv_title);
        mTvTitle.setTextIsSelectable(true);
        mTvContent = (TextView) dialog_view.findViewById(R.id.tv_content);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setTextIsSelectable(true);
        setContentView(dialog_view);
    }

    /**
     * Any message cancels the dialog, whatever its what value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            cancel();
        }

    };

}
