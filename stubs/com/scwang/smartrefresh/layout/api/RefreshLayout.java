/*
 * Working replacement of SmartRefreshLayout 1.0.x's RefreshLayout, written from its callers:
 * what listeners, headers and footers can do with the layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Pull-down-to-refresh on/off (default on). */
    RefreshLayout setEnableRefresh(boolean enable);

    /** Pull-up/auto load-more on/off (default on; it only runs with an OnLoadmoreListener or a footer). */
    RefreshLayout setEnableLoadmore(boolean enable);

    /** Load more by itself when the content is scrolled to its end (default on). */
    RefreshLayout setEnableAutoLoadmore(boolean enable);

    /** Over-scroll bounce on/off (default on); this replacement stores it but draws no bounce. */
    RefreshLayout setEnableOverScrollBounce(boolean enable);

    /** All data loaded: no more load-more until set back to false. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout finishLoadmore(boolean success);

    RefreshLayout finishLoadmore(int delayed, boolean success);

    /** Shows the header and starts refreshing as if pulled; false if the layout is busy or refresh is off. */
    boolean autoRefresh();

    boolean autoRefresh(int delayed);
}
