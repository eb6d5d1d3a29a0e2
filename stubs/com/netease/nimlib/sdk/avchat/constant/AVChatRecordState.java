package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for the NIM SDK's AVChatRecordState (how a call ended, kept in its call-record
 * message): lets the app's code run; no IM service.
 */
public enum AVChatRecordState {
    Success,
    Missed,
    Rejected,
    Canceled
}
