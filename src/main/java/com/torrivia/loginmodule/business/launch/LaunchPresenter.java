/*
 * Presenter contract for the splash: start the launch sequence after a delay in milliseconds.
 */
package com.torrivia.loginmodule.business.launch;

import com.mivatia.base.mvp.YRBaseContract;

public interface LaunchPresenter extends YRBaseContract.BasePresenter {
    void launchAfterDelay(long delay);
}
