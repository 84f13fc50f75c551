/*
 * A ViewPager that pages itself through a Runnable posted on its own message queue. The Runnable
 * reposts itself after each run, so paging goes on until stopAutoScroll removes it. With one page
 * or no adapter it keeps rescheduling but does not move.
 */
package com.ixdavo.yunduijiang.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，末页后回到首页。
 */
public class AutoScrollViewPager extends ViewPager {

    private int interval;
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, item 2 goes to
                // (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int interval) {
        this.interval = interval;
        // Any pending run is removed first, so calling start again never leaves two loops running.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }
}
