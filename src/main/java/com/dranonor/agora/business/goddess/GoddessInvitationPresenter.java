/*
 * Calls a presenter for the goddess invitation screen must accept: load the invitation, reject it,
 * and accept it with a channel id.
 */
package com.dranonor.agora.business.goddess;

import com.mivatia.base.mvp.YRBaseContract;

/**
 * 女神通话邀请: 读取邀请、拒绝、接受
 */
public interface GoddessInvitationPresenter extends YRBaseContract.BasePresenter {

    void loadInviteInfo(int goldNumber, String friendUserId);

    void rejectInvite(int goldNumber, String userId, String type);

    void acceptInvite(int countGold, String friendUserId, String channelId, String userIdImInfo);
}
