package com.dranonor.agora.business.p2p;

import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dallazo.messagecenter.bean.OneGiftData;

public interface P2pView extends YRBaseContract.BaseView {

    void showCallInfo(AgoraCallInfoData videoChatData);

    void showCallTip(String tip);

    /**
     * 礼物动画
     */
    void showGiftAnimation(String account, GiftAnimationParamBean animParamBean);

    void setTimerRunning(boolean resetTimer);

    void setMicEnabled(boolean enable);

    void setGiftEnabled(boolean checked);

    void showNoMoney(String trigger, String triggerName);

    void setVideoEnabled(boolean cameraEnabled);

    /**
     * 隐藏通话的界面
     */
    void hideCallView();

    void showIncomingCall();

    /**
     * 显示游戏界面
     */
    void showGameView();

    /**
     * 显示奖励结果
     */
    void showRewardResult(String tip);

    /**
     * 显示游戏盒子
     */
    void showGameBox();

    void setGameViewVisible(boolean convexPic);

    /**
     * 隐藏游戏界面
     */
    void hideGameView();

    void showOneGift(String sFrom, OneGiftData oneGiftData);
}
