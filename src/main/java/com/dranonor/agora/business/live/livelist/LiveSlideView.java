/*
 * Callbacks the presenter uses to return a room's tasks and the current room with its previous and
 * next neighbours.
 */
package com.dranonor.agora.business.live.livelist;

import com.dranonor.agora.bean.LiveSlideBean;
import com.dranonor.agora.bean.LiveTaskBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface LiveSlideView extends YRBaseContract.BaseView {

    void onLiveTaskLoaded(List<LiveTaskBean> listTask);
    void onLiveSlideLoaded(LiveSlideBean data);
}
