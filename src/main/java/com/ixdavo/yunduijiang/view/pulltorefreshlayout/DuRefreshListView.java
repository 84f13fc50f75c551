/*
 * Reports to PullToRefreshLayout whether the list sits at its top or bottom edge. An empty list,
 * or one with no child views yet, allows pulling both ways.
 */
package com.ixdavo.yunduijiang.view.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可放在 PullToRefreshLayout 里的 ListView：在顶部时可下拉，在底部时可上拉。
 */
public class DuRefreshListView extends ListView implements Pullable {

    public DuRefreshListView(Context context) {
        super(context);
    }

    public DuRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        // At the top only when the first adapter item is shown and its top edge is not scrolled
        // above the top padding.
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0 || getChildCount() == 0) {
            return true;
        }
        View last = getChildAt(getChildCount() - 1);
        // Likewise, the last adapter item must be the last visible one, with its bottom inside the
        // bottom padding.
        return getLastVisiblePosition() == getCount() - 1 && last.getBottom() <= getHeight() - getPaddingBottom();
    }
}
