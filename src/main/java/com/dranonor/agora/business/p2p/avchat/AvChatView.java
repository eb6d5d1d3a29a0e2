/*
 * View contract for the call check. Besides the base view actions, it shows goddess cards with a
 * tip when a call cannot start and opens a recharge dialog when the balance is short.
 */
package com.dranonor.agora.business.p2p.avchat;

import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;

public interface AvChatView extends YRBaseContract.BaseView {
    /**
     * 显示女神列表的状态
     *
     * @param tips      提示语
     * @param listCards 女神列表
     */
    void showGoddessList(String tips, ArrayList<CheckCanAvChatResBean.GoddessInfo> listCards);

    /**
     * 充值弹窗
     */
    void showRechargeDialog(OriginType originType, int channelType);
}
