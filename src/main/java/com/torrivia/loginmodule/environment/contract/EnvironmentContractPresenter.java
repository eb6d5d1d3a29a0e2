/*
 * Declares the presenter calls for an environment screen: start and refresh hooks, activity-result
 * handling, saving a named URL, and loading or reloading data.
 */
package com.torrivia.loginmodule.environment.contract;

import android.content.Intent;

import com.mivatia.base.mvp.YRBaseContract;

public interface EnvironmentContractPresenter extends YRBaseContract.BasePresenter {
    void refresh();

    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void saveEnvironment(String name, String url);

    void loadData();

    void reloadData();
}
