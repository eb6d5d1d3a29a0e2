package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's RequestCallback: lets the app's code run; no IM service. The
 * stand-in's futures answer every request through onFailed (see InvocationFuture).
 */
public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
