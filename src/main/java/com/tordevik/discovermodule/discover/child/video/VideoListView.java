/*
 * Screen operations a video-list presenter drives: loading and failure states for the first load,
 * replacing or appending rows, refresh and load-more status, and removing a row.
 */
package com.tordevik.discovermodule.discover.child.video;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.RecommendVideo;

import java.util.List;

public interface VideoListView extends YRBaseContract.BaseView {

    void showInitLoadingView();

    void hideInitLoadingView();

    void showInitFailedView(String msg);

    void showList(List<RecommendVideo> postInfoList);

    void finishRefresh();

    void showByAddMoreList(List<RecommendVideo> list);

    void showLoadMoreFailed();

    void showLoadMoreEnd();

    void showLoadMoreComplete();

    void removeItem(int postion);

    void showDataEmpty();
}
