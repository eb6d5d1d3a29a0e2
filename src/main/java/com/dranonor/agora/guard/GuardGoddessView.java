/*
 * Lets the presenter pass loaded club header data to the screen for display.
 */
package com.dranonor.agora.guard;

import com.dranonor.agora.bean.FansMainPageRespBean;
import com.mivatia.base.mvp.YRBaseContract;

public interface GuardGoddessView extends YRBaseContract.BaseView {
    void showFansMainPage(FansMainPageRespBean fansMainPage);
}
