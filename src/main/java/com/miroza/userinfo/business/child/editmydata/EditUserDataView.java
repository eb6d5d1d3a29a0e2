/*
 * View contract whose single callback receives an EditUserData to display.
 */
package com.miroza.userinfo.business.child.editmydata;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.EditUserData;

public interface EditUserDataView extends YRBaseContract.BaseView {
    void showUserData(EditUserData editUserData);
}
