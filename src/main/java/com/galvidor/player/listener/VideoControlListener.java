package com.galvidor.player.listener;

/**
 * 播放控制栏的按钮回调：重试、全屏、返回
 */
public interface VideoControlListener {

    /**
     * 点击了出错提示上的重试
     *
     * @param currentState 点击时的播放状态
     */
    void onRetry(int currentState);

    /**
     * Called after the player's full-screen flag has been flipped, so isFullScreen() already gives
     * the new value.
     */
    void onFullScreen();

    void onBack();
}
