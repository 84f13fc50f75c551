/*
 * A full-screen share sheet for a visitor invite, anchored at the bottom. It shows the group, code
 * and validity text it is given, and it dims the host activity until it is dismissed. One click
 * listener serves the root, each share button and cancel: it closes the popup first, then maps the
 * view id to a callback. Cancel and the root therefore only close it.
 */
package com.ixdavo.yunduijiang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 邀请码分享弹窗：显示设备组、邀请码和有效时间，可分享到 QQ、微信，复制或发短信。
 * 点任一分享项先关闭弹窗再回调。
 */
public class VisitorPoPwind {

    public interface ShapePopwindListent {
        void qqListent();

        void weixinListent();

        void copyListent();

        void smsListent();
    }

    private Activity mActivity;
    public PopupWindow popwindow;
    private ShapePopwindListent listent;

    public VisitorPoPwind(Activity activity, Context context, String groupName, String inviteCode, String timeText, ShapePopwindListent listent) {
        this.mActivity = activity;
        this.listent = listent;
        View view = LayoutInflater.from(context).inflate(R.layout.view_visitor_share, null);
        ((TextView) view.findViewById(R.id.visitor_share_group_tv)).setText(groupName);
        ((TextView) view.findViewById(R.id.visitor_share_code_tv)).setText(inviteCode);
        ((TextView) view.findViewById(R.id.visitor_share_time_tv)).setText(timeText);
        popwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popwindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        popwindow.setOutsideTouchable(true);
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // The activity is dimmed here in the constructor, and the dismiss listener below restores
        // it.
        backgroundAlpha(0.5f);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether it comes from a button, the
                // back key or an outside tap.
                backgroundAlpha(1f);
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dim is gone before the share callback runs.
                dissmiss();
                onShareClick(v.getId());
            }
        };
        view.setOnClickListener(click);
        view.findViewById(R.id.visitor_share_qq_btn).setOnClickListener(click);
        view.findViewById(R.id.visitor_share_wx_btn).setOnClickListener(click);
        view.findViewById(R.id.visitor_share_copy_btn).setOnClickListener(click);
        view.findViewById(R.id.visitor_share_sms_btn).setOnClickListener(click);
        view.findViewById(R.id.visitor_share_cancel_btn).setOnClickListener(click);
    }

    /**
     * Ids other than the four share buttons, such as the root or cancel, fall through without a
     * callback.
     */
    private void onShareClick(int id) {
        if (id == R.id.visitor_share_qq_btn) {
            listent.qqListent();
        } else if (id == R.id.visitor_share_wx_btn) {
            listent.weixinListent();
        } else if (id == R.id.visitor_share_copy_btn) {
            listent.copyListent();
        } else if (id == R.id.visitor_share_sms_btn) {
            listent.smsListent();
        }
    }

    private void backgroundAlpha(float alpha) {
        // alpha on the activity window's LayoutParams fades the whole window: 0.5 dims it and 1
        // restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void dissmiss() {
        if (popwindow.isShowing()) {
            popwindow.dismiss();
        }
    }

    public void show(View view) {
        if (!popwindow.isShowing()) {
            // Bottom gravity with zero offsets; because the popup is MATCH_PARENT in both
            // directions, it covers the whole window.
            popwindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
