/*
 * Presenter contract for the report screen: load reasons, upload a photo, then submit the report.
 */
package com.miroza.userinfo.business.personal.complaint;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 举报
 */

public interface ReportPresenter extends YRBaseContract.BasePresenter {
    void loadReportInfo();

    void uploadPhoto(String filePath);

    void submitReport(String reportId, String reasonIds, String reportText);
}
