/*
 * Actions the screen asks of its presenter: first load, refresh, resume handling and the
 * no-disturb change.
 */
package com.miroza.userinfo.mine;

import com.mivatia.base.mvp.YRBaseContract;

public interface UserInfoPresenterContract extends YRBaseContract.BasePresenter {
     void init();
     void updateSetting(boolean noDisturb);
     void onResume();
     void refreshData();
}
