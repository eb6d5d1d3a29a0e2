/*
 * View calls the environment presenter can make: hide guest login, reload, or show an empty state.
 */
package com.torrivia.loginmodule.environment.contract;

import com.mivatia.base.mvp.YRBaseContract;

public interface EnvironmentContractView extends YRBaseContract.BaseView {
    void hideGuestLoginLayout();

    void reloadData();

    void showEmpty();
}
