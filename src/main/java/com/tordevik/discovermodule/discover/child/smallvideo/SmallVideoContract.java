/*
 * Declares the presenter side of the small video MVP contract: one paging call and six per-video
 * actions, each taking an id and a list position.
 */
package com.tordevik.discovermodule.discover.child.smallvideo;

import com.mivatia.base.mvp.YRBaseContract;

public interface SmallVideoContract extends YRBaseContract. BasePresenter {

    void loadRecommendVideos(int page);

    void deleteVideo(int videoId, int position);

    void setVideoFlag(int videoId, int position);

    void buyVideo(int videoId, int position);

    void showVideo(int videoId, int position);

    void hideVideo(int videoId, int position);

    void unhideVideo(int videoId, int position);

}
