package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM SDK's IMMessageFilter (decides which incoming messages are dropped): lets
 * the app's code run; no IM service, so the filter is never asked.
 */
public interface IMMessageFilter {

    boolean shouldIgnore(IMMessage message);
}
