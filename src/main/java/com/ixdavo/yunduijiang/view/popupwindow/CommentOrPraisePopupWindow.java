/*
 * Popup with praise and comment buttons for one list entry. Callers chain the listener,
 * setCurrentPosition and setIsLike, then showPopupWindow places it beside the anchor. A click on
 * either button dismisses the popup. When a listener is set, the click also reports the stored id
 * and position to the matching callback.
 */
package com.ixdavo.yunduijiang.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdavo.yunduijiang.R;

/**
 * 朋友圈“赞/评论”弹窗，显示在按钮左侧。点赞或评论时回报动态 id 和列表位置，然后关闭。
 */
public class CommentOrPraisePopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView praiseTv;
    private OnPraiseOrCommentClickListener listener;
    private int circleId;
    private int position;

    public CommentOrPraisePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_comment_praise, null);
        praiseTv = (TextView) view.findViewById(R.id.popup_praise_tv);
        praiseTv.setOnClickListener(this);
        view.findViewById(R.id.popup_comment_tv).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public CommentOrPraisePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CommentOrPraisePopupWindow setCurrentPosition(int circleId, int position) {
        this.circleId = circleId;
        this.position = position;
        return this;
    }

    public CommentOrPraisePopupWindow setIsLike(boolean isLike) {
        // An entry that is already liked shows the cancel label, so the same button undoes the
        // like.
        praiseTv.setText(isLike ? "取消" : "赞");
        return this;
    }

    public void showPopupWindow(View anchor) {
        View content = getContentView();
        // Measuring with two unspecified specs (value 0) gives the wrap-content size before the
        // popup is shown.
        content.measure(0, 0);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The popup's right edge meets the anchor's left edge, and the two are vertically centered
        // on each other. An anchor at (600, 1000) with height 60 and a 300x80 popup gives x = 300,
        // y = 990.
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY,
                location[0] - content.getMeasuredWidth(),
                location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.popup_praise_tv) {
            listener.onPraiseClick(circleId, position);
        } else {
            listener.onCommentClick(circleId, position);
        }
    }
}
