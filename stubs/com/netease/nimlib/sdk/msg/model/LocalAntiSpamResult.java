package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NIM SDK's LocalAntiSpamResult (verdict of the local word filter): lets the
 * app's code run; no IM service. The stand-in's MsgService has no word list and returns null
 * (the app reads null as "pass").
 */
public class LocalAntiSpamResult {

    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    /** 0 pass, 1 replace, 2 forbid, 3 mark as client anti-spam. */
    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
