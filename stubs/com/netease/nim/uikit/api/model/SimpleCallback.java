package com.netease.nim.uikit.api.model;

/**
 * Stand-in for NIM UIKit's SimpleCallback: lets the app's code run; no IM service. The stand-in
 * UIKit answers it with onResult(false, null, ResponseCode.RES_NO_SERVICE), posted to the main
 * thread.
 */
public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
