/*
 * Base class with empty default callbacks, to which EngineEventDispatcher forwards engine events;
 * subclasses override only what they need.
 */
package com.dranonor.agora.callback;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 声网引擎事件监听：通过 AgoraEngine.addHandler 注册，由 EngineEventDispatcher 转发，
 * 使用方只重写关心的回调
 */
public abstract class AgoraEventListener {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /**
     * When forwarded by EngineEventDispatcher, msg is always 0 and only err carries the engine's
     * code.
     */
    public void onError(int err, int msg) {
    }

    /**
     * 远端音频状态变化（uid, state, reason, elapsed）
     */
    public void onStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onConnectionLost() {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
