package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's AbortableFuture (the future of a login): lets the app's code run;
 * no IM service. Like every stand-in future it answers onFailed.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {

    boolean abort();
}
