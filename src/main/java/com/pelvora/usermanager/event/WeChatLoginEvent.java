/*
 * Same shape as the bind event: one public code string, stored as passed.
 */
package com.pelvora.usermanager.event;

public class WeChatLoginEvent {
    public String code;

    public WeChatLoginEvent(String code) {
        this.code = code;
    }
}
