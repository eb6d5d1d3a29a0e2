/*
 * Callbacks the treasure presenter drives: loading, failure and rules display while the lottery
 * config loads, and a gift result keyed by the position given to sendTreasureGift, with a hook to
 * hide gift loading on failure.
 */
package com.dranonor.agora.business.p2p.game.GameTreasure;

import com.dranonor.agora.bean.GameTreasureLotteryBean;
import com.dranonor.agora.bean.TreasureGiftBean;
import com.mivatia.base.mvp.YRBaseContract;

public interface TreasureView extends YRBaseContract.BaseView {

    /**
     * 显示初始加载状态
     */
    void showInitLoading();

    /**
     * 隐藏初始化提示
     */
    void hideInitLoading();

    /**
     * 显示初始化失败提示
     */
    void showInitFailed(String msg);

    /**
     * 显示宝箱抽奖的配置(抽奖规则)
     */
    void showLotteryConfig(GameTreasureLotteryBean gameTreasureLotteryBean);

    /**
     * 隐藏抽奖提示
     */
    void hideGiftLoading();

    /**
     * 展示抽奖结果
     */
    void showGiftResult(int position, TreasureGiftBean treasureGiftBean);
}
