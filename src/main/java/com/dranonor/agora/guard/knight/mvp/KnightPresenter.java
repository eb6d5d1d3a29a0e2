package com.dranonor.agora.guard.knight.mvp;

import com.mivatia.base.mvp.YRBaseContract;

public interface KnightPresenter extends YRBaseContract.BasePresenter {
    void init(String loveNo);

    /**
     * 加入粉丝团
     *
     * @param loveNo  loveNo
     * @param id      team id
     * @param priceId price id
     */
    void joinTeam(String loveNo, int id, int priceId);
}
