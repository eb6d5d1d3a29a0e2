package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's MsgAttachment: lets the app's code run; no IM service. An
 * attachment turns itself into the JSON that travels with its message.
 */
public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
