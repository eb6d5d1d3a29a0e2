/*
 * Callbacks the list screen implements to start playback, reflect like and follow changes, append
 * a fetched page and end the load-more state.
 */
package com.tordevik.discovermodule.discover.child.smallvideo;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.ArrayList;

public interface SmallVideoListView extends YRBaseContract.BaseView {
    void playVideo(int position);
    void updatePraise(int position, boolean isPraise);
    void updateFollow(int position, boolean isFollow);
    void appendVideos(ArrayList<RecommendVideo> videos);
    void showLoadMoreComplete();
}
