/*
 * View contract for the knight screen; showList receives the club list that init loads.
 */
package com.dranonor.agora.guard.knight.mvp;

import com.dranonor.agora.bean.JoinClubBean;
import com.mivatia.base.mvp.YRBaseContract;

import java.util.List;

public interface KnightView extends YRBaseContract.BaseView {
    void showList(List<JoinClubBean> clubsBeanList);
}
