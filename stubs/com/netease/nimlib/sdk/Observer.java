package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's Observer: lets the app's code run; no IM service. The stand-in's
 * services never deliver an event to a registered observer.
 */
public interface Observer<T> extends Serializable {

    void onEvent(T t);
}
