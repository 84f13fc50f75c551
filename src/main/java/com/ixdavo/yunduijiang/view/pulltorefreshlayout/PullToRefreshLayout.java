/*
 * Container that moves its Pullable child by one offset, pullY: positive reveals the header above,
 * negative the footer below. dispatchTouchEvent turns vertical drags into pullY changes while the
 * child is at the matching edge, cancelling the child's own gesture once a pull starts. Releasing
 * past the header or footer height pins the offset there, switches to refreshing or loading, and
 * calls the listener. Until finish runs, touches pass straight to the child.
 */
package com.ixdavo.yunduijiang.view.pulltorefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器。布局里只放一个实现 Pullable 的子控件，头部和底部由本控件自己添加。
 * 拉过头部（底部）高度松手即回调 onRefresh（onLoadMore），并停在刷新（加载）状态，
 * 直到 refreshFinish 或 loadmoreFinish（两者都结束当前的刷新或加载）。
 */
public class PullToRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public static final int SUCCEED = 0;

    /**
     * state gates touch handling; only IDLE allows a new pull.
     */
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener listener;
    private int state = IDLE;
    private float pullY;
    private float lastY;
    /**
     * True from the first move that changes pullY until release; while it is true, this layout
     * consumes the gesture.
     */
    private boolean pulling;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = makeText(context, "下拉刷新");
        footer = makeText(context, "上拉加载更多");
    }

    private TextView makeText(Context context, String text) {
        TextView tv = new TextView(context);
        // Height is fixed at 50dp; onMeasure reads it back, and it serves as the refresh and load
        // threshold.
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last Pullable child found becomes the content. Header and footer are appended
        // afterwards, so they come last in child order.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                content = getChildAt(i);
            }
        }
        addView(header);
        addView(footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish(int refreshResult) {
        finish();
    }

    public void loadmoreFinish(int refreshResult) {
        finish();
    }

    private void finish() {
        state = IDLE;
        // Resetting pullY and requesting layout snaps header, content and footer back without
        // animation.
        pullY = 0;
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and footer get their fixed height; every other child fills the whole layout
            // height.
            int h = (child == header || child == footer) ? child.getLayoutParams().height : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = (int) pullY, w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // With pullY 60, height 1000 and a 150px header, the header spans -90..60 and
                // shows its bottom 60px. The content spans 60..1060 and the footer 1060..1210, off
                // screen.
                child.layout(0, y - child.getMeasuredHeight(), w, y);
            } else if (child == footer) {
                child.layout(0, y + h, w, y + h + child.getMeasuredHeight());
            } else {
                child.layout(0, y, w, y + h);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During a refresh or load, or without a Pullable child, pulling is off and the child
        // scrolls normally.
        if (content == null || state != IDLE) {
            return super.dispatchTouchEvent(ev);
        }
        Pullable pullable = (Pullable) content;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Halving the finger distance gives the pull resistance: a 100px drag moves the
                // content 50px.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // A pull continues in its own direction, or starts only from zero when the child
                // allows it. max and min stop a pull down from crossing into a pull up, and the
                // reverse.
                if (pullY > 0 || (pullY == 0 && dy > 0 && pullable.canPullDown())) {
                    pullY = Math.max(0, pullY + dy);
                } else if (pullY < 0 || (pullY == 0 && dy < 0 && pullable.canPullUp())) {
                    pullY = Math.min(0, pullY + dy);
                } else {
                    break;
                }
                if (!pulling) {
                    pulling = true;
                    // The child gets one ACTION_CANCEL so it drops its own scrolling or pressed
                    // state when the pull takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                header.setText(pullY >= header.getHeight() ? "释放立即刷新" : "下拉刷新");
                footer.setText(-pullY >= footer.getHeight() ? "释放立即加载" : "上拉加载更多");
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    break;
                }
                pulling = false;
                if (pullY >= header.getHeight()) {
                    state = REFRESHING;
                    // The offset is pinned at exactly the header height so the whole header stays
                    // visible while refreshing.
                    pullY = header.getHeight();
                    header.setText("正在刷新...");
                    requestLayout();
                    if (listener != null) listener.onRefresh(this);
                } else if (-pullY >= footer.getHeight()) {
                    state = LOADING;
                    pullY = -footer.getHeight();
                    footer.setText("正在加载...");
                    requestLayout();
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    // Below both thresholds the content jumps straight back.
                    pullY = 0;
                    requestLayout();
                }
                return true;
        }
        // Once a pull has started, moves that fall through the else branch above are still
        // swallowed here rather than reaching the child.
        return pulling || super.dispatchTouchEvent(ev);
    }
}
