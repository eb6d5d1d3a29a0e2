/*
 * Wraps a LiveTaskBean so it travels as one event; the bean reference is stored as given and
 * returned as is.
 */
package com.dranonor.agora.event;

import com.dranonor.agora.bean.LiveTaskBean;

public class ReStartTimerEvent {

    private LiveTaskBean mLiveTaskBean;

    public ReStartTimerEvent(LiveTaskBean bean){
        mLiveTaskBean=bean;
    }

    public LiveTaskBean getLiveTaskBean() {
        return mLiveTaskBean;
    }
}
