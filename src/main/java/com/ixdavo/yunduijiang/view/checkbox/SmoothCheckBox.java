/*
 * Draws a round check box that toggles on click. performClick flips the state through setChecked,
 * which redraws and notifies the listener only on a real change. onDraw paints a filled blue
 * circle with a white tick when checked, or a grey ring when not.
 */
package com.ixdavo.yunduijiang.view.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框。点击切换；状态改变时（点击或 setChecked）通知监听器。
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * animate 只影响重绘方式，这里直接重绘。
     */
    public void setChecked(boolean checked, boolean animate) {
        // Setting the current value again does nothing, so the listener never fires for repeated
        // calls with the same value.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs, so an OnClickListener on this view
        // already sees the new value.
        setChecked(!checked, true);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 22dp on each side, e.g. 44px at density 2; resolveSize lets an exact
        // or smaller parent constraint override it.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        // The stroke is r/8 wide and the circle radius is r - r/8, so the half-stroke outside the
        // path ends at r - r/16, inside the view. At r = 22px that is a 2.75px stroke on a 19.25px
        // circle, and the tick reuses the same width.
        paint.setStrokeWidth(r / 8);
        paint.setColor(checked ? Color.parseColor("#1E88E5") : Color.parseColor("#CCCCCC"));
        canvas.drawCircle(w / 2, h / 2, r - r / 8, paint);
        if (checked) {
            // The path is reused on every draw, so it is reset before the tick is rebuilt;
            // otherwise points would pile up across frames.
            tick.reset();
            tick.moveTo(w / 2 - r * 0.45f, h / 2);
            tick.lineTo(w / 2 - r * 0.1f, h / 2 + r * 0.35f);
            tick.lineTo(w / 2 + r * 0.45f, h / 2 - r * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        }
    }
}
