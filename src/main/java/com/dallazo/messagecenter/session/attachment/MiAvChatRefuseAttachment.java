/*
 * Call-record attachment holding one number, the video-or-voice kind, stored under the key "type"
 * inside data.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 视频/语音通话记录（未接通、已拒绝等）
 */
public class MiAvChatRefuseAttachment extends CustomAttachment {

    public static final int AV_CHAT_TYPE_VIDEO = 1;
    public static final int AV_CHAT_TYPE_AUDIO = 2;

    /**
     * 1 视频，2 语音
     */
    private int avchat_type;

    public MiAvChatRefuseAttachment() {
        super(CustomAttachmentType.MI_AV_CHAT_REFUSE);
    }

    @Override
    protected void parseData(JSONObject data) {
        // This inner "type" is separate from the outer type code: getType returns this value,
        // while getCustomType returns MI_AV_CHAT_REFUSE.
        avchat_type = data.getIntValue("type");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("type", avchat_type);
        return data;
    }

    public int getType() {
        return avchat_type;
    }
}
