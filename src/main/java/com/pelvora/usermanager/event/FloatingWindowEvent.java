/*
 * Both values are set only by the constructor and cannot change; the receiver reads them through
 * the getters.
 */
package com.pelvora.usermanager.event;

/**
 * 离开直播间时发出：主页用直播小窗继续播放该直播（url 为拉流地址，id 为直播记录 id）
 */
public class FloatingWindowEvent {

    private String url;
    private String id;

    public FloatingWindowEvent(String url, String id) {
        this.url = url;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
