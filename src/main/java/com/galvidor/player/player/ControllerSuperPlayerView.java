/*
 * Player view that keeps an overlay controller, videoControl, in step with inherited playback
 * state. play with a title, replay, pause, resume and stop each change playback and then push
 * playState to the controller. Player events switch the loading indicator and error panel, feed
 * progress, and notify the optional callback on first frame and on completion. The full-screen
 * flag is only stored here, for callers to read and flip.
 */
package com.galvidor.player.player;

import android.content.Context;
import android.os.Bundle;

import com.galvidor.player.R;
import com.galvidor.player.listener.SimplePlayerCallback;
import com.tencent.rtmp.TXLiveConstants;

/**
 * 带播放控制栏（返回、标题、暂停/播放、进度、全屏、出错重试）的播放器视图
 */
public class ControllerSuperPlayerView extends SuperPlayerView {

    /**
     * Controller found in the layout from getLayoutId and given a reference to this player.
     */
    public VideoControllerView videoControl;

    /**
     * Optional callback; every use checks for null.
     */
    private SimplePlayerCallback simplePlayerCallback;

    /**
     * Toggled only by toggleFullScreen; changing it does not resize anything here.
     */
    private boolean fullScreen;

    public ControllerSuperPlayerView(Context context) {
        super(context);
        // findViewById right after super requires the getLayoutId layout to be inflated by the
        // time the constructor returns.
        videoControl = findViewById(R.id.video_controller);
        videoControl.attachPlayer(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_control_super_player_view;
    }

    public void setOnSimplePlayerCallback(SimplePlayerCallback callback) {
        this.simplePlayerCallback = callback;
    }

    /**
     * Sets the title before starting so the controller shows it while loading.
     */
    public void play(String url, String title) {
        videoControl.setTitle(title);
        startPlay(url);
    }

    /**
     * 出错后重试或播完后再次播放
     */
    void replay() {
        startPlay(playUrl);
    }

    /**
     * Clears any old error, starts playback, then uses playState to show either the loading
     * indicator or the error panel.
     */
    private void startPlay(String url) {
        videoControl.hideError();
        play(url);
        // PLAYSTATE_PLAY means playback started; loading stays visible until a first-frame or
        // play-begin event hides it.
        if (playState == PLAYSTATE_PLAY) {
            videoControl.showLoading();
        } else {
            videoControl.hideLoading();
            videoControl.showError();
        }
        videoControl.updatePlayState(playState);
    }

    @Override
    public void pause() {
        super.pause();
        // Pushes the new state after super, so the controller matches it.
        videoControl.updatePlayState(playState);
    }

    public void pausePlayback() {
        pause();
    }

    @Override
    public void resume() {
        super.resume();
        videoControl.updatePlayState(playState);
    }

    @Override
    public void stop() {
        super.stop();
        // Hides loading so a stopped player does not show a spinner.
        videoControl.hideLoading();
        videoControl.updatePlayState(playState);
    }

    void seekTo(int seconds) {
        // Seeking applies only to on-demand playback; it is ignored for live streams.
        if (!isLive) {
            vodPlayer.seek(seconds);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    void toggleFullScreen() {
        fullScreen = !fullScreen;
    }

    @Override
    protected void onPlayerEvent(int event, Bundle param) {
        // Super handles the event first; playState is read after it.
        super.onPlayerEvent(event, param);
        switch (event) {
            // First video frame: drop the loading indicator and report that something is on
            // screen.
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                videoControl.hideLoading();
                if (simplePlayerCallback != null) {
                    simplePlayerCallback.onFirstView();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                videoControl.hideLoading();
                videoControl.updatePlayState(playState);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Progress and duration come from the event bundle; an event without one is
                // skipped.
                if (param != null) {
                    videoControl.updateProgress(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS),
                            param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
                }
                break;
            // Buffering shows the loading indicator again.
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                videoControl.showLoading();
                break;
            // End of playback: update the button state, then report completion.
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                videoControl.updatePlayState(playState);
                if (simplePlayerCallback != null) {
                    simplePlayerCallback.onCompletion();
                }
                break;
            // Lost connection: replace loading with the error panel, where the user can retry.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                videoControl.hideLoading();
                videoControl.showError();
                videoControl.updatePlayState(playState);
                break;
            default:
                break;
        }
    }
}
