/*
 * Simple holder that adapts a title and a video path to IVideoInfo; getTitle and getVideoTitle
 * read the same field, and both values stay null until their setters are called.
 */
package com.ixrerel.privatemodule.bean;

import com.galvidor.player.bean.IVideoInfo;

/**
 * 私房影片交给播放器的视频信息：标题与播放地址。
 */
public class VideoDetailInfo implements IVideoInfo {

    private String title;
    private String videoPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }
}
