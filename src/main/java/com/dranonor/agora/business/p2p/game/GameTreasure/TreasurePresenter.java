/*
 * Contract for loading the treasure-box lottery rules and sending treasure gifts to a room.
 */
package com.dranonor.agora.business.p2p.game.GameTreasure;

import com.mivatia.base.mvp.YRBaseContract;

public interface TreasurePresenter extends YRBaseContract.BasePresenter {
    /**
     * 加载宝箱配置(抽奖规则)
     */
    void loadTreasureConfig();

    /**
     * 赠送宝箱礼物
     */
    void sendTreasureGift(int roomId, int treasureID, String treasureEn, int nums, int position);
}
