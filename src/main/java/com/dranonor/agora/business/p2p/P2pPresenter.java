/*
 * Contract for the p2p call screen's presenter: cancelling or finishing a call, reacting to an
 * accepted call, switching mic, speaker and camera, showing camera tips, and onStart and onStop
 * hooks.
 */
package com.dranonor.agora.business.p2p;

import com.mivatia.base.mvp.YRBaseContract;

public interface P2pPresenter extends YRBaseContract.BasePresenter {

    /**
     * 挂电话
     */
    void cancelCall();

    void showCameraClosedTip(boolean showTip, String tipMsg);

    void onCallAccepted(String accid);

    void finishCall(String lottery_type, String uid, boolean showTip);

    void setMicEnabled(boolean enable);

    //设置免提
    void setSpeakerEnabled(boolean checked);

    void setCameraEnabled(boolean checked);

    void showCameraWarning(boolean showTip, String tipMsg);

    void onStop();

    void onStart();

}
