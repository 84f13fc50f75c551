/*
 * Lays out every adapter item side by side in one row and moves them by re-laying them out at a
 * pixel offset instead of using View scrolling. Adapter changes only set a flag, and the next
 * onMeasure rebuilds all children and sums their natural widths into contentWidth. onLayout clamps
 * offsetX and places children starting at -offsetX. The gesture detector turns drags into offset
 * changes, drives flings through a Scroller polled in computeScroll, and maps taps to the child
 * under the finger.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：一行排开适配器的全部条目，可拖动和惯性滑动，点一项走 OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private boolean dataChanged;
    /**
     * Pixels scrolled from the left edge. The code keeps it within 0..maxOffset().
     */
    private int offsetX;
    /**
     * The sum of the children's measured widths from the last onMeasure.
     */
    private int contentWidth;
    private final Scroller scroller;
    private final GestureDetector detector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The rebuild is deferred: requestLayout leads to onMeasure, which recreates the
            // children because of this flag.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the fling lets a touch catch a moving list. Returning true is required,
                // or the detector would not report the later scroll and tap events.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which increases the offset and
                // reveals items further right.
                scrollTo(offsetX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling should increase the offset. The
                // offset range is bounded to 0..maxOffset(), and the invalidate starts
                // computeScroll polling.
                scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child bounds already include the -offsetX shift, so the raw tap X can be
                // compared directly. The child index equals the adapter position because
                // fillChildren adds every item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // This assumes an adapter is set. A tap with no adapter finds no children,
                        // so the loop never reaches this line.
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is detached from the old adapter so its changes no longer trigger rebuilds
        // here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter starts scrolled to the far left and is rebuilt at the next measure.
        offsetX = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillChildren() {
        // Each rebuild discards all children and asks the adapter for fresh views with no
        // convertView, creating one view per item.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without layout params take their own width and the full height of this
                // view.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
            dataChanged = false;
        }
        // An exact height is passed to children; otherwise children choose their own height and
        // this view wraps the tallest one.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child report its natural width, which is what
            // contentWidth adds up.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            contentWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The offset is clamped again here because the content width or view width may have shrunk
        // since it was set.
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        int x = -offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * For example, content 900 px in a 400 px view gives 500. Content narrower than the view gives
     * 0, so it cannot scroll.
     */
    private int maxOffset() {
        return Math.max(0, contentWidth - getWidth());
    }

    private void scrollTo(int x) {
        offsetX = Math.max(0, Math.min(x, maxOffset()));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to the scroller's current X and schedules another
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is fed to the detector and always reported as handled, so touches never
        // reach the children themselves.
        return detector.onTouchEvent(ev) || true;
    }
}
