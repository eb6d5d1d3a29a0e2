/*
 * View contract the presenter drives: loading and failure states around init, then showBannerList
 * for the first list and for every rotation redraw.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface BannerView extends YRBaseContract.BaseView {

    void hideInitLoadingView();

    void showInitFailedView(String errMsg);

    void showInitLoadingView();

    void showBannerList(List<LiveRoomBannerBean> recommendList);
}
