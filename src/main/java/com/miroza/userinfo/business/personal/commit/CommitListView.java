/*
 * Callbacks the presenter uses to switch the screen between loading, empty, failed and list
 * states; the activity handles them with one LoadingView.
 */
package com.miroza.userinfo.business.personal.commit;

import com.mivatia.base.mvp.YRBaseContract;
import com.miroza.userinfo.bean.GetCommentTagListRespBean;

import java.util.List;

public interface CommitListView extends YRBaseContract.BaseView {

    void hideInitLoadingView();

    void showDataEmpty();

    void showInitFailedView(String strError);

    void showInitLoadingView();

    void showList(List<GetCommentTagListRespBean.TagBean> list);

}
