package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MsgForwardFilter (which messages may not be forwarded): lets the app's
 * code run; the stand-in UIKit has no chat screen, so it is never asked.
 */
public interface MsgForwardFilter {

    boolean shouldIgnore(IMMessage message);
}
