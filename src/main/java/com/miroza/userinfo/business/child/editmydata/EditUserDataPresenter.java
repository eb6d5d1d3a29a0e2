/*
 * Contract for a presenter with one setup call and one update method per profile field, each
 * taking the new value as a string.
 */
package com.miroza.userinfo.business.child.editmydata;

import com.mivatia.base.mvp.YRBaseContract;

public interface EditUserDataPresenter extends YRBaseContract.BasePresenter {

    void init();

    void updateNickname(String nickname);

    void updateGender(String gender);

    void updateBirthday(String birthday);

    void updateHeight(String height);

    void updateWeight(String weight);

    void updateJob(String job);

    void updateEmail(String email);

    void updateAddress(String cityAndId);
}
