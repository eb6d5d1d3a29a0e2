/*
 * Callbacks the presenter uses to drive the screen: initial loading and failure states, user and
 * level data, the function-entry list, the hint sent by RefreshHintEvent, and the result of a
 * no-disturb change.
 */
package com.miroza.userinfo.mine;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.UserInfoIndexData;
import com.miroza.userinfo.model.FunctionItem;

import java.util.List;

public interface UserInfoView extends YRBaseContract.BaseView {
     void hintWindow();
     void showInitLoadingView();
     void hideInitLoadingView();
     void showInitFailedView(String message);
     void showUserInfo(UserInfoIndexData userInfoIndexData);
     void showFunctionList(List<FunctionItem> functionItems);
     void onSettingUpdated(boolean noDisturb);
     void showLevelInfo(UserLevelInfo levelInfo);
}
