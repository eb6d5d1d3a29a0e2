/*
 * Contract a video-list screen calls into for first load, refresh, paging and deletion.
 */
package com.tordevik.discovermodule.discover.child.video;

import com.mivatia.base.mvp.YRBaseContract;

public interface VideoListPresenter extends YRBaseContract.BasePresenter {

    void init();

    void refreshData();

    void getMoreData();

    void deleteVideo(int videoId, int postion);
}
