package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NIM SDK's MsgAttachmentParser (turns a custom message's JSON back into an
 * attachment): lets the app's code run; no IM service. The stand-in's MsgService keeps no parser,
 * since no message ever arrives.
 */
public interface MsgAttachmentParser extends Serializable {

    MsgAttachment parse(String attach);
}
