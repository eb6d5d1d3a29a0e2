/*
 * Actions the club page asks its presenter for: load the header, and quit.
 */
package com.dranonor.agora.guard;

import com.mivatia.base.mvp.YRBaseContract;

public interface GuardGoddessPresenter extends YRBaseContract.BasePresenter {
    void quitClub(String clubId);
    void init(String clubId);
}
