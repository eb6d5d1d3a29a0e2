/*
 * Empty marker event; subscribers react to its type alone.
 */
package com.tordevik.discovermodule.event;

/**
 * 刷新小视频的事件消息
 */
public class DiscoverVideoRefreshEvent {
    public DiscoverVideoRefreshEvent() {
    }
}
