/*
 * Contract for the personal-center presenter: a view calls these to load the user profile and
 * contribution list, refresh it, and send feedback, remark, report and phone requests.
 */
package com.miroza.userinfo.business.personalcenter.view;

import com.mivatia.base.mvp.YRBaseContract;

public interface PersonalCenterPresenter extends YRBaseContract.BasePresenter {

    void init(String userId);

    void loadContributionList(String nickName);

    void submitFeedback(String content);

    void onResume();

    void refreshData();

    void updateStatus(int type, String name);

    void unbindPhone(String phone);

    void submitReport(String content);

    void bindPhone(String phone);
}
