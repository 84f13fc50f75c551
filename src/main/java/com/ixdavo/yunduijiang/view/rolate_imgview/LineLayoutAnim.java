/*
 * A LinearLayout that scales to 95% over 100 ms on touch down and returns to full size on up or
 * cancel. Touch handling otherwise stays with the base class, which calls performClick on a tap.
 * performClick runs any standard OnClickListener first and then the ClickListener.
 */
package com.ixdavo.yunduijiang.view.rolate_imgview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 按下时略微缩小、松开恢复的 LinearLayout；点击时调用 ClickListener。
 */
public class LineLayoutAnim extends LinearLayout {

    public interface ClickListener {
        void onClick();
    }

    private ClickListener clickListener;

    public LineLayoutAnim(Context context) {
        this(context, null);
    }

    public LineLayoutAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so the base onTouchEvent tracks the press and delivers a click even when no
        // standard listener is set.
        setClickable(true);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickListener != null) {
            clickListener.onClick();
            // Reports the click as handled whenever a ClickListener is set, even if no standard
            // listener ran.
            return true;
        }
        return handled;
    }
}
