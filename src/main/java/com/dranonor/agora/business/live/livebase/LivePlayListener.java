/*
 * Adds live-room operations to the forwarded callbacks: adding or removing room data, exposing the
 * root view that pages host, receiving room tasks, saving state and showing a cover.
 */
package com.dranonor.agora.business.live.livebase;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dranonor.agora.bean.LiveItemBean;
import com.dranonor.agora.bean.LiveTaskBean;

import java.util.List;

public interface LivePlayListener extends LiveActivityLifeCallback {

    void onAdd(LiveItemBean data);

    void onRemove();

    ViewGroup getRootView();

    void getLiveRoomTask(List<LiveTaskBean> tasks);

    void onSaveInstanceState(Bundle outState);

    void showLiveCover(LiveItemBean data);
}
