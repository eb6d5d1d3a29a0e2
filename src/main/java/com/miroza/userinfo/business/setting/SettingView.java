/*
 * Callbacks the presenter uses to show loaded user data and to confirm a saved contact-switch
 * state.
 */
package com.miroza.userinfo.business.setting;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.UserDataBean;

public interface SettingView extends YRBaseContract.BaseView {

    void showUserData(UserDataBean userData);

    void setSwitchState(boolean isChecked);
}
