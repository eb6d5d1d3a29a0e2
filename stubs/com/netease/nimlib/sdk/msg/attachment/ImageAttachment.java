package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in for the NIM SDK's ImageAttachment: lets the app's code run; no IM service. Holds the
 * picture's file data (see FileAttachment).
 */
public class ImageAttachment extends FileAttachment {
}
