package io.agora.rtc.mediaio;

/**
 * Stand-in for the Agora RTC SDK's IVideoSource (a custom video source handed to
 * RtcEngine.setVideoSource); the stand-in engine reads no frames from it.
 */
public interface IVideoSource {
}
