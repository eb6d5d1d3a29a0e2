package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MsgRevokeFilter (which messages may not be taken back): lets the app's
 * code run; the stand-in UIKit has no chat screen, so it is never asked.
 */
public interface MsgRevokeFilter {

    boolean shouldIgnore(IMMessage message);
}
