/*
 * Working replacement of SmartRefreshLayout 1.0.x's OnLoadmoreListener, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** Called when the layout starts loading more; the layout itself is passed in. */
    void onLoadmore(RefreshLayout refreshlayout);
}
