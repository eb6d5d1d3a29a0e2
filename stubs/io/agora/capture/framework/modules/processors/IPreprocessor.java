package io.agora.capture.framework.modules.processors;

/**
 * Stand-in for the Agora video-capture library's IPreprocessor: the frame processor (beauty filter)
 * handed to CameraVideoManager.
 */
public interface IPreprocessor {
    void enablePreProcess(boolean enabled);
}
