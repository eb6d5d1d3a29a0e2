/*
 * View contract the presenter drives for the initial reason load: loading, failure message, empty
 * state, the reason list and the supplementary hint.
 */
package com.miroza.userinfo.business.personal.complaint;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetReportInfoRespBean;

import java.util.List;

/**
 * 举报
 */

public interface ReportView extends YRBaseContract.BaseView {
    void showInitLoadingView();

    void showInitFailedView(String errorMsg);

    void hideInitLoadingView();

    void showDataEmpty();

    void showList(List<GetReportInfoRespBean.ReasonBean> reportBeanList);

    void showReplenishInfo(String replenishInfo);
}
