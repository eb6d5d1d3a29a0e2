/*
 * Working replacement of SmartRefreshLayout 1.0.x's OnStateChangedListener, written from its callers
 * (RefreshHeader implementations override onStateChanged).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
