/*
 * View contract a presenter drives. It covers tab setup and selection, update prompts,
 * recommendation and goddess lists, the initial loading and failure views, and network-loss and
 * login prompts.
 */
package com.pelvirix.main.contract;

import com.pelvirix.main.bean.HelloGoddessRespBean;
import com.pelvirix.main.bean.MainIndexBottomTabSettingBean;
import com.pelvirix.main.bean.WonderfulRecommendBean;
import com.mivatia.base.bean.UpdateAppInfoRespBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface MainView extends YRBaseContract.BaseView {


    /**
     * 显示可用的tab
     */
    public void setTabs(MainIndexBottomTabSettingBean.AppTabListInfo mainIndexBottomTabSettingBean) ;

    public void showAppUpdate(UpdateAppInfoRespBean updateAppInfoRespBean);

    public void showBanner() ;

    public void refreshContent() ;

    public void showTabIndex(int position) ;

    public void showInitLoadingView();

    public void hideInitLoadingView();

    public void showInitFailedView(String msg);  //初始化失败了

    public void showMessage(String msg,String callFeatureFrom) ;

    public void showNetworkError();

    public void hideLoadingDialog();

    public void showRecommendList(List<WonderfulRecommendBean> list);

    public void showGoddessList(List<HelloGoddessRespBean.DataBean> list);

    public void showNetLossDialog() ;

    /**
     * Lets the presenter check whether the view's instance state has already been saved before it
     * acts on the view.
     */
    public boolean isStateSaved();

    public void showLoginDialog() ;

    /**
     * Separate from showLoginDialog: this reports that login is needed and leaves the response to
     * the view.
     */
    public void onLoginRequired();

    public void selectTab(int position);
}
