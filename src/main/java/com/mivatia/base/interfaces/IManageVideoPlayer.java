/*
 * Two-method hook that lets callers pause and resume a video player.
 */
package com.mivatia.base.interfaces;

/**
 * 视频播放器的暂停与恢复
 */
public interface IManageVideoPlayer {

    public void resumeVideoPlayer();

    public void pauseVideoPlayer();
}
