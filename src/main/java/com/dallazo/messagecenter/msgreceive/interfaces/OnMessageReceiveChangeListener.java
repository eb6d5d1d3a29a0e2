/*
 * Takes no arguments, so implementers learn only that a change happened.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

/**
 * 收到消息改变监听
 */
public interface OnMessageReceiveChangeListener {

    void onMessageReceiveChange();
}
