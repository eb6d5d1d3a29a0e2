/*
 * Working replacement of SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
