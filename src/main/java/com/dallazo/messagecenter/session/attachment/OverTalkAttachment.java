/*
 * Call-ended record that stores the av-chat kind under the inner "type" key. getType returns that
 * value, which is distinct from getCustomType, and a missing key reads as 0.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 通话结束的记录
 */
public class OverTalkAttachment extends CustomAttachment {

    /**
     * 1 视频，其余 语音
     */
    private int avchat_type;

    public OverTalkAttachment() {
        super(CustomAttachmentType.OVER_TALK);
    }

    @Override
    protected void parseData(JSONObject data) {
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
