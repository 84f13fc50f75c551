package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (SmartRefreshLayout 1.x,
 * not served on Maven Central).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
