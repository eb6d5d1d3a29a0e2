/*
 * Video items implement this to give the player a path and title.
 */
package com.galvidor.player.bean;

import java.io.Serializable;

/**
 * 视频数据必须实现此接口
 */
public interface IVideoInfo extends Serializable {
    String getVideoPath();

    String getVideoTitle();
}
