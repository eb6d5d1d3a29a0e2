/*
 * Wraps one RtcEngine with a shared listener dispatcher and exposes the last initialized instance
 * statically. Callers set the app id and call init before createEngine, since RtcEngine.create
 * receives both the stored application context and the app id. Listeners passed to addHandler or
 * removeHandler reach the dispatcher only once createEngine has built it; before that both calls
 * do nothing.
 */
package com.dranonor.agora;

import android.content.Context;

import com.dranonor.agora.callback.AgoraEventListener;
import com.dranonor.agora.callback.EngineEventDispatcher;

import io.agora.rtc.RtcEngine;

public class AgoraEngine {
    private static AgoraEngine app;
    private String channelName;
    private RtcEngine mRtcEngine;
    private Context context;
    private EngineEventDispatcher handler;
    private String token;
    private String appId;

    /**
     * Returns null until some instance has called init, and a later init on another instance
     * replaces it.
     */
    public static AgoraEngine getInstance() {
        return app;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        app = this;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return this.channelName;
    }

    /**
     * Frees the engine through the static RtcEngine.destroy and clears the field, but keeps the
     * dispatcher and its listeners.
     */
    public void destroy() {
        RtcEngine.destroy();
        this.mRtcEngine = null;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void removeHandler(AgoraEventListener agoraEventListener) {
        EngineEventDispatcher engineEventDispatcher = this.handler;
        if (engineEventDispatcher != null) {
            engineEventDispatcher.removeHandler(agoraEventListener);
        }
    }

    /**
     * Each call builds a fresh dispatcher, so listeners added before the call are no longer
     * reached. If create throws, the new empty dispatcher stays in place and the previous engine,
     * or null, is returned.
     */
    public RtcEngine createEngine() {
        try {
            this.handler = new EngineEventDispatcher();
            this.mRtcEngine = RtcEngine.create(this.context, this.appId, this.handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.mRtcEngine;
    }

    public void addHandler(AgoraEventListener agoraEventListener) {
        EngineEventDispatcher engineEventDispatcher = this.handler;
        if (engineEventDispatcher != null) {
            engineEventDispatcher.addHandler(agoraEventListener);
        }
    }
}
