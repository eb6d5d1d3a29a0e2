/*
 * Player callbacks for the first rendered frame and for playback completion.
 */
package com.galvidor.player.listener;

/**
 * 播放器的简单回调：首帧画面出现、播放完成
 */
public interface SimplePlayerCallback {

    void onFirstView();

    void onCompletion();
}
