/*
 * Owns one SuperPlayerView built from the given context, adds it to a caller's container and plays
 * a path in it, exposing pause, resume, mute, render mode and the underlying TXVodPlayer.
 * attachAndPlay empties the target container, removes all children of the view's previous parent
 * and then adds the view, recording the path for getVideoUrl. stop stops playback and detaches the
 * view but keeps it for reuse; release does the same and then drops the view, after which the
 * view-dependent methods skip their work, getVodPlayer returns null and attachAndPlay only empties
 * the container. Play events from both on-demand and live callbacks reach one PlayEventListener
 * set through setPlayListener.
 */
package com.galvidor.player.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.pelvirix.StringHelper;
import com.galvidor.player.player.SuperPlayerView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

public class VideoPlayerWrapper implements ITXVodPlayListener, ITXLivePlayListener {

    private static final String TAG = StringHelper.decode("");

    private Context context;

    private SuperPlayerView superPlayerView;

    private PlayEventListener playListener;

    private String videoUrl;

    /**
     * With a null context no view is created and hasContext stays false, so attachAndPlay returns
     * before touching the container.
     */
    public VideoPlayerWrapper(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;

            superPlayerView = new SuperPlayerView(context);
            superPlayerView.setITXVodPlayListener(this);
            superPlayerView.setITXLivePlayListener(this);

    }

    public void release() {
        Log.e(TAG, StringHelper.decode(""));
        stop();
        superPlayerView = null;
    }

    /**
     * Pauses only when getPlayState returns 1; any other state leaves the player as is.
     */
    public void pause() {
        Log.e(TAG, StringHelper.decode(""));
        if (superPlayerView != null && superPlayerView.getPlayState() == 1) {
            superPlayerView.pause();
        }
    }

    public SuperPlayerView getSuperPlayerView() {
        return superPlayerView;
    }

    public void setPlayListener(PlayEventListener listener) {
        this.playListener = listener;
    }

    public void setRenderMode(int mode) {
        if (superPlayerView != null) {
            superPlayerView.setRenderMode(mode);
        }
    }

    public TXVodPlayer getVodPlayer() {
        if (superPlayerView == null)
            return null;
        return superPlayerView.getVodPlayer();
    }

    public void stop() {
        Log.e(TAG, StringHelper.decode(""));

        if (superPlayerView != null) {
            superPlayerView.stop();
            ViewGroup parent = (ViewGroup) superPlayerView.getParent();
            if (parent != null) {
                parent.removeView(superPlayerView);
            }
        }
    }

    public void resume() {
        Log.e(TAG, StringHelper.decode(""));

        if (superPlayerView != null) {
            superPlayerView.resume();
        }
    }

    public boolean hasContext() {
        return context != null;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        if (playListener != null) {
            playListener.onPlayEvent(event, bundle);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    public void attachAndPlay(ViewGroup container, String path) {
        if (container == null || !hasContext()) {
            return;
        }
        Log.e(TAG, StringHelper.decode("") + path);

        // The container is emptied before the view check, so even after release a call leaves the
        // container without children.
        container.removeAllViews();
        if (superPlayerView == null) {
            return;
        }

        if (superPlayerView.getParent() != null) {
            ViewGroup superGroup = (ViewGroup) superPlayerView.getParent();
            superGroup.removeAllViews();
        }
        container.addView(superPlayerView);

        this.videoUrl = path;

        superPlayerView.play(path);
    }

    public void setMute(boolean mute) {
        if (superPlayerView != null) {
            superPlayerView.setMute(mute);
        }
    }

    /**
     * Returns the last path given to attachAndPlay; stop and release leave it unchanged, and it is
     * null before the first call.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        if (playListener != null) {
            playListener.onPlayEvent(event, bundle);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }

    public interface PlayEventListener {
        void onPlayEvent(int event, Bundle bundle);
    }
}
