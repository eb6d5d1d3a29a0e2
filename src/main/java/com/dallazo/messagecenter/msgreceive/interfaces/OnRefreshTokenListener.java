/*
 * Callback for a finished refresh, with a flag for logged-in state.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

/**
 * 更新TokenListener
 */
public interface OnRefreshTokenListener {

    void onRefreshComplete(boolean isLogin);
}
