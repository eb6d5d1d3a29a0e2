package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's InvocationFuture: lets the app's code run; no IM service. The
 * futures handed out by the stand-in's services never succeed: a callback set on one gets
 * {@code onFailed(ResponseCode.RES_NO_SERVICE)} once, posted to the main thread.
 */
public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
