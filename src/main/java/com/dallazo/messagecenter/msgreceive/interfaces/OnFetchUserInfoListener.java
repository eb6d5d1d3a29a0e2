/*
 * Callback that signals completion of a fetch, with no result data.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

public interface OnFetchUserInfoListener {

    void onFetchComplete();
}
