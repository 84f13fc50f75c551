/*
 * Adds pull-to-refresh and load-more to ExpandableListView. While the list is at its top,
 * dispatchTouchEvent grows a zero-height RefreshHeader by half of each finger step, and on release
 * the header decides whether a refresh starts. onScrollStateChanged starts a load when scrolling
 * stops with the last position visible. A running refresh blocks both new pulls and loads.
 * loadingMore and noMore block further loads, and a new refresh clears noMore.
 */
package com.ixdavo.yunduijiang.view.sexpandablelistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * 带下拉刷新头部和加载更多底部的 ExpandableListView。
 * 在顶部下拉超过头部高度松手回调 onRefresh；滚到最底回调 onLoadMore；refreshComplete() 结束两者。
 * setNoMore(true) 后不再加载更多，直到下一次下拉刷新。
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RefreshHeader header;
    private final TextView footer;
    /**
     * loadingMore stops a second onLoadMore until refreshComplete or setNoMore clears it. pulling
     * is set from the first claimed move of a touch until its up or cancel.
     */
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, noMore, loadingMore, pulling;
    private LoadingListener loadingListener;
    /**
     * Updated on every move, so delta is the step since the previous event, not since the down.
     */
    private float lastY;

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new RefreshHeader(context);
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, header.refreshHeight));
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        addFooterView(footer, null, false);
        updateFooter();
        setOnScrollListener(this);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        updateFooter();
    }

    public void setmLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Also clears loadingMore, so it ends a load as well. With true, the footer shows its final
     * text and onScrollStateChanged stops calling onLoadMore.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    /**
     * Ends a refresh and a load together. noMore is left unchanged.
     */
    public void refreshComplete() {
        header.refreshComplete();
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        footer.setVisibility(loadingMoreEnabled ? VISIBLE : GONE);
        // The no-more text takes precedence over the loading text.
        footer.setText(noMore ? "没有更多了" : loadingMore ? "正在加载..." : "上拉加载更多");
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the step since the last event. A 30 px move changes the header by 15 px.
                float delta = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // Upward moves keep driving the header while it is open, shrinking it toward 0,
                // because visibleHeight is still above 0.
                if (pullRefreshEnabled && header.state != BaseRefreshHeader.STATE_REFRESHING && atTop()
                        && (delta > 0 || header.visibleHeight > 0)) {
                    // On the first claimed move, ListView gets a cancel copy so it drops any press
                    // or scroll it had begun.
                    if (!pulling) {
                        pulling = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    header.onMove(delta);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // True only when the header passed refreshHeight and no refresh was running. A
                    // new refresh clears noMore so loading can resume.
                    if (header.releaseAction()) {
                        noMore = false;
                        updateFooter();
                        if (loadingListener != null) loadingListener.onRefresh();
                    }
                    return true;
                }
                break;
        }
        // While pulling is set, events bypass the base class entirely.
        return pulling || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Needs scrolling at rest, the last position (the footer) visible, and more than two
        // positions. The header and footer make up two of those, so at least one visible row is
        // required. Loading must also be enabled, with nothing loading, refreshing or finished.
        if (scrollState == SCROLL_STATE_IDLE && loadingMoreEnabled && !noMore && !loadingMore
                && header.state != BaseRefreshHeader.STATE_REFRESHING
                && getLastVisiblePosition() == getCount() - 1 && getCount() > 2) {
            loadingMore = true;
            updateFooter();
            if (loadingListener != null) loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 下拉刷新头部：高度随手指变化，超过 refreshHeight 松手进入刷新状态。
     */
    private static class RefreshHeader extends TextView implements BaseRefreshHeader {
        /**
         * 50dp in pixels, also used as the footer's height. At density 3 it is 150 px.
         */
        final int refreshHeight;
        /**
         * Kept at 0 or above by setVisibleHeight, and reported as the measured height.
         */
        int visibleHeight;
        int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#999999"));
            setState(STATE_NORMAL);
        }

        /**
         * Sets the text for each state. Any other value falls to the pull prompt.
         */
        private void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    setText("正在刷新...");
                    break;
                case STATE_DONE:
                    setText("刷新完成");
                    break;
                default:
                    setText("下拉刷新");
            }
        }

        private void setVisibleHeight(int height) {
            visibleHeight = Math.max(0, height);
            requestLayout();
        }

        @Override
        public void onMove(float delta) {
            // Height accumulates the deltas and is clamped at 0. Outside a refresh, the text flips
            // between the normal and release prompts at refreshHeight.
            setVisibleHeight(visibleHeight + (int) delta);
            if (state != STATE_REFRESHING) {
                setState(visibleHeight >= refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }

        @Override
        public boolean releaseAction() {
            // Past the threshold, the header enters refreshing and snaps to exactly refreshHeight.
            // Otherwise it collapses, unless a refresh is already running, in which case it stays
            // where it is.
            if (visibleHeight >= refreshHeight && state != STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                setVisibleHeight(refreshHeight);
                return true;
            }
            if (state != STATE_REFRESHING) {
                setVisibleHeight(0);
            }
            return false;
        }

        @Override
        public void refreshComplete() {
            // STATE_DONE is replaced by STATE_NORMAL within the same call, so the header ends
            // collapsed with the pull prompt.
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Keeps the measured width but forces the height to visibleHeight.
            setMeasuredDimension(getMeasuredWidth(), visibleHeight);
        }
    }
}
