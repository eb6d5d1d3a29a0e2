/*
 * Inflates the control overlay and routes its buttons to an attached ControllerSuperPlayerView and
 * to an optional VideoControlListener. The player side updates the overlay through the
 * package-private show/hide, updatePlayState and updateProgress methods. The play button chooses
 * pause, resume or replay from the player's current state. The seek bar works in whole seconds:
 * dragging only rewrites the elapsed label, and one seek is sent when the touch ends. Until
 * attachPlayer is called, the buttons only notify the listener or do nothing.
 */
package com.galvidor.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvidor.player.R;
import com.galvidor.player.listener.VideoControlListener;

import java.util.Locale;

/**
 * 播放控制栏：顶部返回和标题，底部暂停/播放、进度、时长、全屏，中间加载中和出错重试
 */
public class VideoControllerView extends FrameLayout {

    /**
     * Set by attachPlayer; every handler checks it for null, so clicks made before attaching never
     * reach playback.
     */
    private ControllerSuperPlayerView player;

    private VideoControlListener onVideoControlListener;

    private TextView videoTitle;
    private ImageView playerPause;
    private TextView playerProgress;
    private SeekBar playerSeekBar;
    private TextView playerDuration;
    private View errorLayout;
    private View loading;

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_player_video_media_controller, this);
        videoTitle = findViewById(R.id.video_title);
        playerPause = findViewById(R.id.player_pause);
        playerProgress = findViewById(R.id.player_progress);
        playerSeekBar = findViewById(R.id.player_seek_bar);
        playerDuration = findViewById(R.id.player_duration);
        errorLayout = findViewById(R.id.video_controller_error);
        loading = findViewById(R.id.video_loading);

        findViewById(R.id.video_back).setOnClickListener(v -> {
            if (onVideoControlListener != null) {
                onVideoControlListener.onBack();
            }
        });
        findViewById(R.id.video_full_screen).setOnClickListener(v -> {
            if (player != null) {
                player.toggleFullScreen();
            }
            if (onVideoControlListener != null) {
                onVideoControlListener.onFullScreen();
            }
        });
        findViewById(R.id.video_error_retry).setOnClickListener(v -> {
            // The state is read before replay, so onRetry receives the state that led to the retry
            // rather than the one replay produces.
            int state = player == null ? SuperPlayerView.PLAYSTATE_END : player.getPlayState();
            if (player != null) {
                player.replay();
            }
            if (onVideoControlListener != null) {
                onVideoControlListener.onRetry(state);
            }
        });
        playerPause.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            int state = player.getPlayState();
            // PLAY pauses and PAUSE resumes; END (never started, finished or disconnected) starts
            // over through replay.
            if (state == SuperPlayerView.PLAYSTATE_PLAY) {
                player.pausePlayback();
            } else if (state == SuperPlayerView.PLAYSTATE_PAUSE) {
                player.resume();
            } else {
                player.replay();
            }
        });
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here, because the programmatic setProgress in
                // updateProgress already sets it.
                if (fromUser) {
                    playerProgress.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Seeks once on release with the bar's value in seconds; for example, progress
                    // 75 seeks to 01:15.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
        // Starts the labels at 00:00 / 00:00 with a zero-length bar.
        updateProgress(0, 0);
    }

    void attachPlayer(ControllerSuperPlayerView player) {
        this.player = player;
    }

    public void setOnVideoControlListener(VideoControlListener listener) {
        this.onVideoControlListener = listener;
    }

    void setTitle(String title) {
        videoTitle.setText(title);
    }

    void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(GONE);
    }

    void showError() {
        errorLayout.setVisibility(VISIBLE);
    }

    void hideError() {
        errorLayout.setVisibility(GONE);
    }

    /**
     * Every state other than PLAY, including END, shows the play icon.
     */
    void updatePlayState(int state) {
        playerPause.setImageResource(state == SuperPlayerView.PLAYSTATE_PLAY ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
    }

    /**
     * @param progress 已播放秒数
     * @param duration 总时长秒数
     */
    void updateProgress(int progress, int duration) {
        // The max is set before the progress, so a progress larger than the old max is not
        // clamped.
        playerSeekBar.setMax(duration);
        playerSeekBar.setProgress(progress);
        playerProgress.setText(formatTime(progress));
        playerDuration.setText(formatTime(duration));
    }

    private static String formatTime(int seconds) {
        // Minutes are not folded into hours: 3725 seconds gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
