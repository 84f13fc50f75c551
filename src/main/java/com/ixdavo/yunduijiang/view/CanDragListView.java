/*
 * Turns a long-press on a row into a drag state. While that state is set, dispatchTouchEvent takes
 * every touch event away from the normal ListView handling. On release it clears the dimmed row,
 * sends the list a synthetic cancel, and reports the source and drop positions. The listener then
 * reorders the data; this view only reports positions.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 可拖动排序的 ListView：长按一行开始拖动，松手时把原位置和落点位置交给 OnChanageListener，
 * 由调用方调整数据并刷新。
 */
public class CanDragListView extends ListView {

    public interface OnChanageListener {
        void onChange(int fromPosition, int toPosition);
    }

    private OnChanageListener listener;
    private boolean dragging;
    private int fromPosition;
    private View dragView;

    public CanDragListView(Context context) {
        this(context, null);
    }

    public CanDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long-press, so no item click follows it. Every later
                // event of the same gesture is then routed through the dragging branch below.
                dragging = true;
                fromPosition = position;
                dragView = view;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    public void setOnChangeListener(OnChanageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (dragView != null) {
                dragView.setAlpha(1f);
                dragView = null;
            }
            // A synthetic cancel reaches the ListView so it can drop the pressed or scrolling
            // state left over from the gesture it started.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            if (action == MotionEvent.ACTION_UP) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to == INVALID_POSITION) {
                    // When the finger lands outside every row, a point above the top maps to row 0
                    // and anything else maps to the last row. For example, Y = -20 gives 0. With
                    // an empty list this yields -1, which the check below rejects.
                    to = ev.getY() < 0 ? 0 : getCount() - 1;
                }
                if (to >= 0 && to != fromPosition && listener != null) {
                    listener.onChange(fromPosition, to);
                }
            }
        }
        // During a drag, move events are consumed here too, so the list neither scrolls nor
        // highlights rows until release.
        return true;
    }
}
