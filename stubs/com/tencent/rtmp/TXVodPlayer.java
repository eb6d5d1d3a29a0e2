// Stand-in for the Tencent LiteAV player SDK's TXVodPlayer (on-demand video player): lets the app's code
// run; no decoder or renderer. It keeps the player's state (url, playing, paused, mute, loop, render mode,
// view, listener), plays nothing and calls its listener with no events.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Context context;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private boolean paused;
    private boolean mute;
    private boolean loop;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Takes the url; returns 0 (started) for a non-empty url, -1 otherwise. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        playing = true;
        paused = false;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    /**
     * Empty in this stub: no position is kept, unlike the SDK, whose seek moves playback to the
     * given second.
     */
    public void seek(int seconds) {
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }
}
