/*
 * Actions the trend list fragment requests: load a page of a user's posts, praise, unpraise,
 * delete.
 */
package com.miroza.userinfo.trend.list;

import com.mivatia.base.mvp.YRBaseContract;

public interface TrendPresenter extends YRBaseContract.BasePresenter {

    void loadList(int page, String userId);
    void cancelPraise(int id,int position);
    void praise(int id, int position);
    void deleteDynamic(int dynamicId, int position);
}
