package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not
 * served on Maven Central).
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
