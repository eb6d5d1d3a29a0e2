/*
 * Callbacks the presenter uses to switch the dialog between its loading, failed, empty and list
 * states; the dialog implements all of them.
 */
package com.dranonor.agora.dialog.liveuserinfo.backrecommend;

import com.dranonor.agora.bean.LeaveRecommendAnchorBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface BackRecommendView extends YRBaseContract.BaseView {

    /**
     * 显示加载视图
     */
    void showInitLoadingView();

    /**
     * 显示加载失败视图
     */
    void showInitFailedView(String content);

    /**
     * 隐藏加载视图
     */
    void hideInitLoadingView();

    /**
     * 显示为空视图
     */
    void showEmptyView();

    /**
     * 获取到数据
     */
    void showRecommendList(List<LeaveRecommendAnchorBean> recommendedList);
}
