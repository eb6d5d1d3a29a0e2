/*
 * UI for module switching: the presenter fills it with the environment list, then marks the
 * current module name.
 */
package com.torrivia.loginmodule.environment.switcher;

import com.mivatia.base.environment.EnvironmentBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

/**
 * 模块切换UI
 */
public interface SwitcherView extends YRBaseContract.BaseView {
    void showList(List<EnvironmentBean> list);

    void showCurrentModule(String s);
}
