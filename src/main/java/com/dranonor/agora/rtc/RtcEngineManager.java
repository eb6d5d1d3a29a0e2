/*
 * Wraps one RTC engine for a broadcasting user. init creates and configures the engine,
 * createPreviewView builds the local preview, joinChannel joins as broadcaster, and most other
 * methods forward to the engine. A global close-beauty switch picks the capture path. When it is
 * set, the engine's own camera and a local canvas are used. Otherwise a camera manager runs frames
 * through a beauty preprocessor into a custom video source set on the engine. init must run before
 * createPreviewView, setLocalVideo and joinChannel, which call the engine without null checks.
 */
package com.dranonor.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import com.dranonor.agora.AgoraEngine;
import com.dranonor.agora.preprocessor.BeautyPreprocessor;
import com.dranonor.agora.video.CustomVideoSource;
import com.prireren.agora.bean.BeautyFilterItem;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;

import beauty.sdk.core.option.BeautyOption;
import beauty.sdk.core.settings.BeautySettings;
import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngineManager {

    private RtcEngine rtcEngine;
    private Context context;
    private String channelName = null;

    /**
     * Kept so that resetRemoteVideo can reattach the last remote view.
     */
    private VideoCanvas remoteCanvas;
    /**
     * Set only by setLocalVideo on the close-beauty path. setLocalPreview reuses it on that path
     * and ignores its own argument.
     */
    private VideoCanvas localCanvas;
    private CameraVideoManager cameraManager;

    /**
     * Both are created only by createLocalPreview, so on the close-beauty path they stay null and
     * the null-checked beauty methods do nothing.
     */
    private BeautyPreprocessor preProcessor;
    private CustomVideoSource customVideoSource;

    public void resetRemoteVideo() {
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(remoteCanvas);
        }
    }

    /**
     * The camera is switched by whichever component owns it on the current path.
     */
    public void switchCamera() {
        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {
            if (rtcEngine != null) {
                rtcEngine.switchCamera();
            }
        } else {
            if (cameraManager != null) {
                cameraManager.switchCamera();
            }
        }
    }

    public SurfaceView createRendererView() {
        return RtcEngine.CreateRendererView(context);
    }

    /**
     * 开启美颜发布流
     *
     */
    private SurfaceView createLocalPreview() {
        // The custom source is set on the engine so frames from the camera manager reach it. The
        // preprocessor is taken from the manager so later beauty calls reach the instance attached
        // to capture. Capture is 1280x720 at 24 fps, while the encoder set in init sends 15 fps.
        // Each call replaces the previous manager and source.
        customVideoSource = new CustomVideoSource();
        rtcEngine.setVideoSource(customVideoSource);
        cameraManager = new CameraVideoManager(context, new BeautyPreprocessor(context));
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(24);
        preProcessor = (BeautyPreprocessor) cameraManager.getPreprocessor();
        return new SurfaceView(context);
    }


    public void init(Context context) {


        this.context = context;
        rtcEngine = AgoraEngine.getInstance().createEngine();
        rtcEngine.enableVideo();
        // Dual stream mode publishes a second, lower-quality stream; setRemoteVideo explicitly
        // asks for the high one.
        rtcEngine.enableDualStreamMode(true);
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

    }

    /**
     * Reapplies the stored enable flag and each option's stored value, then sets the stored
     * default option to 1.0. Each setBeautyEffect call also writes its value back, so the default
     * option's stored value becomes 1.0.
     */
    public void applyBeautyFilters() {
        if (preProcessor != null) {
            preProcessor.enablePreProcess(BeautySettings.isEnabled(context));
            for (BeautyOption option : BeautyOption.values()) {
                setBeautyEffect(option, BeautySettings.getValue(context, option));
            }

            setBeautyEffect(BeautySettings.getDefaultOption(context), 1.0f);
        }
    }

    public boolean leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // Returns true whenever an engine exists, without checking the engine's own result.
            return true;
        }
        return false;
    }

    public void setRemoteVideo(SurfaceView surface, int uid) {

        if (rtcEngine != null) {
            // Requests the high stream per uid because dual stream mode is on. Hidden render mode
            // fills the view and crops the overflow.
            rtcEngine.setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);
            remoteCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
            rtcEngine.setupRemoteVideo(remoteCanvas);
        }
    }

    public void setLocalVideoEnabled(boolean enabled) {

        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {

            if (rtcEngine != null) {
                rtcEngine.enableLocalVideo(enabled);
            }

            return;
        }

        // On the beauty path, enabling starts capture and sets the custom source on the engine
        // again; disabling only stops capture. Both paths end by calling enableLocalVideo.
        if (enabled) {
            if (cameraManager != null) {
                cameraManager.startCapture();
            }
            if (rtcEngine != null && customVideoSource != null) {
                rtcEngine.setVideoSource(customVideoSource);
            }
        } else {
            if (cameraManager != null) {
                cameraManager.stopCapture();
            }
        }

        if (rtcEngine != null) {
            rtcEngine.enableLocalVideo(enabled);
        }
    }


    public void stopMediaRelay() {
        if (rtcEngine != null) {
            rtcEngine.stopChannelMediaRelay();
        }
    }

    public void removePublishUrl(String url) {
        if (rtcEngine != null) {
            rtcEngine.removePublishStreamUrl(url);
        }
    }

    public int addPublishUrl(String url) {
        if (rtcEngine != null) {
            // The true flag asks the engine to transcode this stream. The method returns the
            // engine's result code, or -1 when there is no engine.
            return rtcEngine.addPublishStreamUrl(url, true);
        }

        return -1;
    }

    public void muteLocalAudio(boolean status) {
        if (rtcEngine != null) {
            // status goes straight to enableLocalAudio, so true turns local audio capture on.
            rtcEngine.enableLocalAudio(status);
        }
    }

    public void muteAllRemoteVideo(boolean status) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteVideoStreams(status);
        }
    }

    /**
     * Has no null checks: the close-beauty path needs init, and the other path needs
     * createPreviewView.
     */
    public void setLocalVideo(SurfaceView surface, int uid) {

        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {
            localCanvas = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
            rtcEngine.setupLocalVideo(localCanvas);
            return;
        }

        cameraManager.setLocalPreview(surface);

    }

    public void setLiveTranscoding(LiveTranscoding mLiveTranscoding) {
        if (rtcEngine != null) {
            rtcEngine.setLiveTranscoding(mLiveTranscoding);
        }
    }

    public void muteAllRemoteAudio(boolean status) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudioStreams(status);
        }
    }

    public void setLocalPreview(SurfaceView localPreview) {
        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {
            if (rtcEngine != null) {
                rtcEngine.setupLocalVideo(localCanvas);
            }
            return;
        }
        if (cameraManager != null) {
            cameraManager.setLocalPreview(localPreview);
        }
    }

    public void startMediaRelay(ChannelMediaRelayConfiguration channelMediaRelayConfiguration) {
        if (rtcEngine != null) {
            rtcEngine.startChannelMediaRelay(channelMediaRelayConfiguration);
        }
    }

    public void setBeautyStyle(String odd) {
        // Has no null check, so it needs the beauty preview to have been created.
        preProcessor.setStyle(odd);
    }

    public int joinChannel(String token, int uid) {
        // The broadcaster role is set before joining so the user publishes; the engine's result
        // code is returned unchanged.
        rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        int result = rtcEngine.joinChannel(channelName, token, StringHelper.decode(""), uid);

        return result;

    }

    public SurfaceView createPreviewView() {


        // With the switch set, the preview is an engine renderer view built from the application
        // context; otherwise the beauty capture pipeline is built.
        if (YRBaseBizAppLike.getInstance().isCloseBeauty()) {
            return RtcEngine.CreateRendererView(context.getApplicationContext());
        }

        SurfaceView preview = createLocalPreview();
        return preview;
    }

    public void setBeautyEffect(BeautyOption option, float value) {
        if (preProcessor != null) {
            preProcessor.setEffect(option.getType(), value);
            // The value is stored after it is applied so that applyBeautyFilters can restore it
            // later.
            BeautySettings.setValue(context, option, value);
        }
    }

    public void setBeautyFilter(BeautyFilterItem item, float value) {
        // A null item is skipped, as is any call made before the beauty pipeline exists.
        if (preProcessor != null && item != null) {
            preProcessor.setEffect(item.getModel(), value);
            BeautySettings.setBeautyFilter(context, item);
        }
    }


}
