/*
 * Contract for loading the tag list: init fetches tags for the given id and reports back through
 * CommitListView.
 */
package com.miroza.userinfo.business.personal.commit;

import com.mivatia.base.mvp.YRBaseContract;

public interface CommitListPresenter extends YRBaseContract.BasePresenter {

    void init(String commitId);

}
