package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK's IUiListener, written from its callers: the result callback of
 * a QQ sign-in. With the stand-in Tencent only onCancel is ever called.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
