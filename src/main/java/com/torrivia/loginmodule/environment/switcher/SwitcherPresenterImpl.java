/*
 * Presenter for the module switcher. init sends the environment list held by the app singleton and
 * the stored module name to the view. switchModule stores the new name through
 * EnvironmentSwitchHelper, marks it as current in the view, and shows a toast from the
 * login_change_url_need_reboot_app string.
 */
package com.torrivia.loginmodule.environment.switcher;

import android.content.Context;

import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.environment.EnvironmentBean;
import com.mivatia.base.environment.EnvironmentSwitchHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mjaa.aajm.R;

import java.util.List;

public class SwitcherPresenterImpl extends YRBasePresenter<SwitcherView> implements
        SwitcherPresenter {


    public SwitcherPresenterImpl(Context context, SwitcherView view) {
        super(context, view);
    }

    @Override
    public void init() {
        // Read on each init, so the view gets whatever list the singleton holds at that moment.
        List<EnvironmentBean> listEnvironmentBean = YRBaseBizAppLike.getInstance().getListEnvironmentBean();
        mView.showList(listEnvironmentBean);
        mView.showCurrentModule(EnvironmentSwitchHelper.getSelectModuleName(mContext));
    }

    @Override
    public void switchModule(String module) {
        // Stored before the view is updated, so the saved value and the displayed one agree.
        EnvironmentSwitchHelper.setSelectModuleName(mContext, module);
        mView.showCurrentModule(module);
        mView.toastMessage(mContext.getString(R.string.login_change_url_need_reboot_app));
    }
}
