/*
 * Working replacement of SmartRefreshLayout 1.0.x's OnRefreshListener, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when the layout starts refreshing; the layout itself is passed in. */
    void onRefresh(RefreshLayout refreshlayout);
}
