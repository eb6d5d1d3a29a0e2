/*
 * Calls the settings screen makes to load user data, change contact status, check for updates, log
 * out and resume.
 */
package com.miroza.userinfo.business.setting;

import com.mivatia.base.mvp.YRBaseContract;

public interface SettingPresenter extends YRBaseContract.BasePresenter {


    /**
     * 加载用户设置信息
     */
    void loadUserData();

    /**
     * 设置是否加微信的状态
     *
     * @param isChecked
     */
    void setContactStatus(boolean isChecked);

    void checkVersion();

    void logout();

    void onResume();
}
