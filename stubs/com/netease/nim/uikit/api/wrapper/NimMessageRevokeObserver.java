package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/**
 * Stand-in for NIM UIKit's NimMessageRevokeObserver (turns a taken-back message into a tip):
 * lets the app's code run; no IM service, so no revoke ever arrives and it does nothing.
 */
public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
    }
}
