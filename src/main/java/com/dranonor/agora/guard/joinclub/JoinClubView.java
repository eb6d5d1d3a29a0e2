/*
 * View callback through which the presenter hands over the loaded join options.
 */
package com.dranonor.agora.guard.joinclub;

import com.dranonor.agora.bean.JoinClubBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

/**
 * 开通守护
 */

public interface JoinClubView extends YRBaseContract.BaseView {
    void showList(List<JoinClubBean> list);
}
