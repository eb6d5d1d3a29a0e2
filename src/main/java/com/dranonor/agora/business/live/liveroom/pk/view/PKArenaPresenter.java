package com.dranonor.agora.business.live.liveroom.pk.view;

import com.mivatia.base.mvp.YRBaseContract;

public interface PKArenaPresenter extends YRBaseContract.BasePresenter {
    void onPkModeSelected(int mode);
}
