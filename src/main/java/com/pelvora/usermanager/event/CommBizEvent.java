/*
 * Pairs a key string with a content string in public, reassignable fields.
 */
package com.pelvora.usermanager.event;

public class CommBizEvent {

    public String key;
    public String content;

    public CommBizEvent(String key, String content) {
        this.key = key;
        this.content = content;
    }

}
