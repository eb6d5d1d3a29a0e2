/*
 * Callbacks TrendPresenterImpl uses to drive the fragment: initial loading indicator, empty state
 * and the loaded post list.
 */
package com.miroza.userinfo.trend.list;

import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.GetUserDynamicDataRespBean;

import java.util.List;

public interface TrendView extends YRBaseContract.BaseView {

  void showInitLoadingView();

  void showDataEmpty();

  void hideInitLoadingView();

  void showList( List<GetUserDynamicDataRespBean.UserDynamicData> list);



}
