/*
 * View side of the personal-center screen. The presenter drives the first-load spinner and failure
 * message, the end of a refresh, the profile and contribution display, and the phone-bound flag
 * through these callbacks.
 */
package com.miroza.userinfo.business.personalcenter.view;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;

public interface PersonalCenterView extends YRBaseContract.BaseView {

    /**
     * 显示加载进度条
     */
    void showInitLoadingView();

    /**
     * 隐藏加载进度条
     */
    void hideInitLoadingView();

    /**
     * 初始化失败
     * @param msg 失败原因
     */
    void showInitFailed(String msg);

    /**
     * 结束页面刷新
     */
    void finishRefresh();

    /**
     * 展示页面信息
     *
     * @param userInfo 所展示用户信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * Receives the contribution list response from loadContributionList; it is not called when
     * that request fails.
     */
    void showContributionList(ContributionListRespBean result);

    /**
     * 设置手机号绑定状态
     * @param bind true:已绑定，false:未绑定
     */
    void setPhoneBound(boolean bind);
}
