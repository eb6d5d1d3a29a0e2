package com.dranonor.agora.video;

import io.agora.rtc.mediaio.IVideoSource;

/**
 * 自定义视频源: 相机采集 (CameraVideoManager) 经美颜后的画面由它推给 RtcEngine
 */
public class CustomVideoSource implements IVideoSource {
}
