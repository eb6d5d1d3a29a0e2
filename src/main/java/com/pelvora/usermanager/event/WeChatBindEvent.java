/*
 * Carries one public code string, stored exactly as given, null included.
 */
package com.pelvora.usermanager.event;

public class WeChatBindEvent {
    public String code;

    public WeChatBindEvent(String code) {
        this.code = code;
    }
}
