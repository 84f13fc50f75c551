/*
 * A custom-drawn on/off switch: a rounded track with a white knob at the left or right end. A
 * click offers the flipped state to the listener, which may veto it. setSwitch sets the state and
 * redraws without asking the listener.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮。用户点击时先问监听器（返回 true 表示拦截，开关不动），否则切换；
 * setSwitch 只改状态、不调监听器。isRight 为开。
 */
public class SwitchButton extends View {

    public interface OnSwitchListener {
        boolean onSwitch(SwitchButton v, boolean isRight);
    }

    private boolean isRight;
    private OnSwitchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public void setSwitch(boolean isRight) {
        this.isRight = isRight;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The listener sees the proposed state before anything changes. If it returns true, the
        // switch stays put and the listener can apply the change later with setSwitch.
        boolean next = !isRight;
        if (listener == null || !listener.onSwitch(this, next)) {
            setSwitch(next);
        }
        // super.performClick runs even when the listener vetoes, so an attached OnClickListener
        // and accessibility events fire either way.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size is 50 by 28 dp, which is 100 by 56 px at density 2. resolveSize uses an
        // EXACTLY spec as given and caps the default under AT_MOST.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isRight ? Color.parseColor("#4CD964") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's radius is half the height less 2 px, which leaves a 2 px rim of track. Its
        // centre sits r from the left edge when off and r from the right edge when on.
        canvas.drawCircle(isRight ? w - r : r, r, r - 2, paint);
    }
}
