/*
 * Callbacks the invitation screen receives: the loaded invitation data to render, and a request to
 * show a dialog for an origin type and a number.
 */
package com.dranonor.agora.business.goddess;

import com.dranonor.agora.bean.GetToInviteInfoRespBean;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.constant.OriginType;

/**
 * 女神通话邀请页: 显示邀请信息; 余额不足等情况弹出对应的对话框
 */
public interface GoddessInvitationView extends YRBaseContract.BaseView {

    void showInviteInfo(GetToInviteInfoRespBean data);

    void showActionDialog(OriginType originType, int type);
}
