/*
 * Scrolling wheel whose position is a single pixel offset, with each row itemHeight tall. Dragging
 * moves the offset directly. On release, a fast swipe starts a Scroller fling whose position
 * computeScroll copies into the offset, while a slow release goes straight to settle. settle snaps
 * to the nearest row, runs again from computeScroll once any snap animation ends, and only then
 * commits the index and reports a change. setAdapter and setCurrentItem jump without reporting.
 */
package com.ixdavo.yunduijiang.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.List;

/**
 * 滚轮：显示 5 行，中间一行为选中项；拖动或惯性滑动后停在最近的一项并回报。
 * 条目由 WheelAdapter 提供，实现了 IPickerViewData 的条目显示 getPickerViewText()。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    /**
     * 基于 List 的 WheelAdapter。
     */
    public static class ArrayWheelAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        public ArrayWheelAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, which disables touch handling and row drawing.
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int index) {
            return items.get(index);
        }

        @Override
        public int indexOf(T t) {
            return items.indexOf(t);
        }
    }

    private WheelAdapter<?> adapter;
    private boolean cyclic;
    private int offset;          // 滚动位置，像素；offset / itemHeight 为中间行的下标
    /**
     * This is the index committed by the last settle, setAdapter or setCurrentItem. onDraw follows
     * offset instead, so the two differ during a scroll.
     */
    private int selected;
    private boolean moving;
    /**
     * This is true only while a finger is down, and it stops computeScroll from settling in the
     * middle of a drag.
     */
    private boolean touching;
    private float lastY;
    private final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker tracker;
    private OnItemPickListener<Object> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        moving = false;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public void setOnItemPickListener(OnItemPickListener<?> listener) {
        // The cast is unchecked and the listener receives raw adapter items. Its type argument
        // must match the adapter's item type, or the callback fails with ClassCastException.
        this.listener = (OnItemPickListener<Object>) listener;
    }

    public void setCurrentItem(int index) {
        // An out-of-range index, or any index on an empty wheel, leaves the position unchanged. A
        // valid index jumps there without calling onSelectedChanged.
        if (count() == 0 || index < 0 || index >= count()) {
            return;
        }
        scroller.forceFinished(true);
        moving = false;
        selected = index;
        offset = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    /**
     * 手指按下到停稳之前为 true。
     */
    public boolean isMoving() {
        return moving;
    }

    protected int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected String itemText(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /**
     * 行文字颜色；center 为中间选中行。
     */
    protected int itemColor(int index, boolean center) {
        return center ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA");
    }

    /**
     * 停稳后选中项变化时调用。
     */
    protected void onSelectedChanged(int oldIndex, int newIndex) {
        if (listener != null) {
            listener.onItemPicked(newIndex, adapter.getItem(newIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to five rows, e.g. 400px at density 2 with 80px rows, unless the
        // parent's spec dictates otherwise.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (n == 0) {
            return;
        }
        // floor keeps negative cyclic offsets on the right row, where integer division would not:
        // offset -30 gives base -1, not 0.
        int base = (int) Math.floor((float) offset / itemHeight);
        // half covers the rows on one side of center plus a spare, and the loop adds one more
        // below so partly shown edge rows get drawn. With height 400 and 80px rows, half is 3, and
        // offset 130 draws rows -2 to 5.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = base - half; i <= base + half + 1; i++) {
            if (!cyclic && (i < 0 || i >= n)) {
                continue;
            }
            // This wraps any row number into 0..n-1 for cyclic wheels; with n = 4, row -1 maps to
            // 3.
            int index = ((i % n) + n) % n;
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(itemColor(index, center));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent+descent puts the glyphs' vertical
            // middle on y.
            canvas.drawText(itemText(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                moving = true;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset moves opposite to the finger: dragging down 20px lowers it by 20 and
                // brings earlier rows into view. Non-cyclic wheels are clamped between the first
                // and last row.
                offset = clamp(offset - (int) (event.getY() - lastY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                // Velocities up to 300px/s settle directly. Faster ones fling with the sign
                // flipped, since the offset grows as the finger moves up. Cyclic bounds are half
                // the int range, which is effectively unbounded.
                if (Math.abs(velocity) > 300) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * itemHeight;
                    scroller.fling(0, offset, 0, -velocity, 0, 0, min, max);
                    invalidate();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    private int clamp(int value) {
        return cyclic ? value : Math.max(0, Math.min(value, (count() - 1) * itemHeight));
    }

    private void settle() {
        // With 80px rows, offset 130 rounds to 160 and animates 30px over 150ms. settle runs again
        // from computeScroll when that ends, and then finds target equal to offset.
        int target = clamp(Math.round((float) offset / itemHeight) * itemHeight);
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 150);
            invalidate();
            return;
        }
        moving = false;
        int n = count();
        if (n == 0) {
            return;
        }
        // This normalizes cyclic offsets back into the first lap: offset -160 with n = 5 is row
        // -2, stored as row 3 at offset 240.
        int index = (((offset / itemHeight) % n) + n) % n;
        offset = index * itemHeight;
        if (index != selected) {
            int old = selected;
            selected = index;
            onSelectedChanged(old, index);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // Redrawing continues while the scroller runs. Once the scroller stops after a fling
            // or snap, moving is still true, so settle runs.
            postInvalidate();
        } else if (moving && !touching) {
            settle();
        }
    }
}
