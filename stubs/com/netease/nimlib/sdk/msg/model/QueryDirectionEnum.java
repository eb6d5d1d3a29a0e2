package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NIM SDK's QueryDirectionEnum (history paging direction): lets the app's code
 * run; no IM service.
 */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
