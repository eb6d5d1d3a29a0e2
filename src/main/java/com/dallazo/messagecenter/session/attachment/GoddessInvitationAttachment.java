/*
 * Invitation attachment whose data carries an av-chat kind, an invite status and a free-form ext
 * string, all read and written under the same key names.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 女神发起的视频/语音聊天邀请
 */
public class GoddessInvitationAttachment extends CustomAttachment {

    /**
     * 收到后需要弹出邀请页面
     */
    public static final int INVITE_STATUS_POP = 1;

    /**
     * 1 视频，2 语音
     */
    private int avchat_type;
    /**
     * Compared against INVITE_STATUS_POP. A missing key reads as 0 through getIntValue.
     */
    private int invite_status;
    private String ext;

    public GoddessInvitationAttachment() {
        super(CustomAttachmentType.GODDESS_INVITATION);
    }

    @Override
    protected void parseData(JSONObject data) {
        avchat_type = data.getIntValue("avchat_type");
        invite_status = data.getIntValue("invite_status");
        // getString yields null for a missing key. packData then puts that null back, and
        // fastjson's default serialisation leaves null-valued keys out of the text.
        ext = data.getString("ext");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("avchat_type", avchat_type);
        data.put("invite_status", invite_status);
        data.put("ext", ext);
        return data;
    }

    public int getAvchat_type() {
        return avchat_type;
    }

    public int getInvite_status() {
        return invite_status;
    }

    public String getExt() {
        return ext;
    }
}
