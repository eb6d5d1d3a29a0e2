/*
 * Owns one ControllerSuperPlayerView created from the given context and places it into a caller's
 * container to play an IVideoInfo's path with its title. attachAndPlay moves the view out of any
 * earlier parent before adding it, so the single view can be reused across containers. release
 * stops playback and detaches the view but keeps it, while destroy also drops the reference, after
 * which attachAndPlay only clears the container. Playback events from both the on-demand and live
 * listener interfaces are forwarded to one ControllerPlayEventListener when it is set; network
 * status callbacks are ignored.
 */
package com.galvidor.player.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.pelvirix.StringHelper;
import com.galvidor.player.bean.IVideoInfo;
import com.galvidor.player.player.ControllerSuperPlayerView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

public class ControllerPlayer implements ITXVodPlayListener, ITXLivePlayListener {

    private static final String TAG = StringHelper.decode("");

    private Context context;

    public ControllerSuperPlayerView controllerView;

    private ControllerPlayEventListener playListener;

    private String videoUrl;

    /**
     * A null context leaves both context and controllerView null, so hasContext is false and
     * attachAndPlay returns at once.
     */
    public ControllerPlayer(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;

            controllerView = new ControllerSuperPlayerView(context);
            controllerView.setITXVodPlayListener(this);
            controllerView.setITXLivePlayListener(this);

    }

    public void release() {
        Log.e(TAG, StringHelper.decode(""));
        if (controllerView != null) {
            controllerView.stop();
            ViewGroup parent = (ViewGroup) controllerView.getParent();
            if (parent != null) {
                parent.removeView(controllerView);
            }
        }
    }

    public void destroy() {
        Log.e(TAG, StringHelper.decode(""));
        release();

        controllerView = null;
    }

    public boolean hasContext() {
        return context != null;
    }

    public void pause() {
        Log.e(TAG, StringHelper.decode(""));

        if (controllerView != null) {
            controllerView.pause();
        }
    }

    /**
     * Unlike pause, which calls pause on the view whenever it exists, this calls pausePlayback and
     * only when getPlayState returns 1.
     */
    public void pauseIfPlaying() {
        Log.e(TAG, StringHelper.decode(""));

        if (controllerView != null && controllerView.getPlayState() == 1) {
            controllerView.pausePlayback();
        }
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

    public void attachAndPlay(ViewGroup container, IVideoInfo video) {
        if (container == null || video == null || !hasContext()) {
            return;
        }
        Log.e(TAG, StringHelper.decode("") + video.getVideoPath());

        container.removeAllViews();
        if (controllerView == null) {
            return;
        }

        // Clears every child of the view's old parent, not only this view, so the view can be
        // added here without already having a parent.
        if (controllerView.getParent() != null) {
            ViewGroup superGroup = (ViewGroup) controllerView.getParent();
            superGroup.removeAllViews();
        }
        container.addView(controllerView);

        this.videoUrl = video.getVideoPath();

        controllerView.play(videoUrl, video.getVideoTitle());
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

    public interface ControllerPlayEventListener {
        void onPlayEvent(int event, Bundle bundle);
    }
}
