/*
 * Picture size, frame rate and preview are only stored and never read here; the library applies
 * them to capture.
 */
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.View;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * Stand-in for the Agora video-capture library's CameraVideoManager: keeps its settings and
 * preprocessor, opens no camera and delivers no frames.
 */
public class CameraVideoManager {

    private final IPreprocessor preprocessor;
    private int pictureWidth;
    private int pictureHeight;
    private int frameRate;
    private View localPreview;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    public void setPictureSize(int width, int height) {
        this.pictureWidth = width;
        this.pictureHeight = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setLocalPreview(View preview) {
        this.localPreview = preview;
    }

    public void startCapture() {
    }

    public void stopCapture() {
    }

    public void switchCamera() {
    }
}
