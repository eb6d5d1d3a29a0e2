/*
 * Operations the p2p call screen exposes to P2pMessageHandler and its presenter: call info, gift
 * animations and single gifts, balance prompts, game views and reward tips.
 */
package com.dranonor.agora.business.p2p;

import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dallazo.messagecenter.bean.OneGiftData;

public interface P2pView extends YRBaseContract.BaseView {

    void showCallInfo(AgoraCallInfoData videoChatData);

    /**
     * 礼物动画
     */
    void showGiftAnimation(String account, GiftAnimationParamBean animParamBean);

    /**
     * trigger is the uid that caused the prompt, or a fallback string when the notification
     * carried none.
     */
    void showNoMoney(String trigger, String triggerName);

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

    void showOneGift(String sFrom, OneGiftData oneGiftData);
}
