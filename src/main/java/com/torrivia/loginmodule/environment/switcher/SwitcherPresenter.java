/*
 * Presenter contract for module switching: show the initial state, then change the chosen module.
 */
package com.torrivia.loginmodule.environment.switcher;

import com.mivatia.base.mvp.YRBaseContract;

public interface SwitcherPresenter extends YRBaseContract.BasePresenter {
    void init();

    void switchModule(String module);
}
