/*
 * Declares the callbacks a video call screen exposes beyond P2pView: taking the local and remote
 * SurfaceViews, showing or hiding status text and views, moving between calling, incoming,
 * started, ended and rejected states, switching remote audio and video, updating follow state, and
 * showing a title-and-message dialog when answering is limited.
 */
package com.evdedex.agora.business.p2p.contract;

import android.view.SurfaceView;

import com.dranonor.agora.business.p2p.P2pView;

public interface VideoChatCallback extends P2pView {

    void setLocalView(final SurfaceView surfaceView);

    void showLocalStatus(final boolean show, final String status);

    void setRemoteView(final SurfaceView surfaceView);

    void setVideoEnabled(final boolean enabled);

    void showRemoteStatus(final boolean show, final String status);

    void onCallEnd();

    void onCallStart();

    void onCallReject();

    void hideLocalView();

    void showRemoteView();

    void setRemoteAudioEnabled(boolean open);

    void updateFollowStatus(boolean isFollowed);

    void setRemoteVisible(boolean visible);

    void sendCallRequest();

    void setRemoteNotice(String remoteNotice);

    void showCallingView(boolean isLocalFirst);

    void showIncomingView(boolean isLocalFirst);

    void showAnswerLimitDialog(String title, String message);

}
