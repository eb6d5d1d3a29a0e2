/*
 * Acts as the single engine event handler and passes each callback on to every registered
 * AgoraEventListener, in registration order. The list is copy-on-write, so a listener may add or
 * remove listeners inside a callback. The loop already running keeps working on the snapshot taken
 * when it started.
 */
package com.dranonor.agora.callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 声网引擎的事件处理器：把引擎回调转发给所有已注册的 AgoraEventListener
 */
public class EngineEventDispatcher extends IRtcEngineEventHandler {

    private final List<AgoraEventListener> handlers = new CopyOnWriteArrayList<>();

    public void addHandler(AgoraEventListener listener) {
        // Null and already registered listeners are ignored, so each listener is called at most
        // once per event.
        if (listener != null && !handlers.contains(listener)) {
            handlers.add(listener);
        }
    }

    public void removeHandler(AgoraEventListener listener) {
        handlers.remove(listener);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AgoraEventListener listener : handlers) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (AgoraEventListener listener : handlers) {
            listener.onLeaveChannel(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (AgoraEventListener listener : handlers) {
            listener.onRtcStats(stats);
        }
    }

    @Override
    public void onError(int err) {
        for (AgoraEventListener listener : handlers) {
            // The engine gives only an error code, so the listener's second argument is always 0.
            listener.onError(err, 0);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        for (AgoraEventListener listener : handlers) {
            // Remote audio state changes reach listeners as onStateChanged.
            listener.onStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onConnectionLost() {
        for (AgoraEventListener listener : handlers) {
            listener.onConnectionLost();
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (AgoraEventListener listener : handlers) {
            listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (AgoraEventListener listener : handlers) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AgoraEventListener listener : handlers) {
            listener.onUserOffline(uid, reason);
        }
    }
}
