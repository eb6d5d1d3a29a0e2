/*
 * System tip attachment with a content string and a number stored under the inner "type" key,
 * which getType exposes.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 系统发来的米族会员说明（type 为 -1 时按钮文字不同）
 */
public class SystemMizuTipsAttachment extends CustomAttachment {

    private String content;
    private int tips_type;

    public SystemMizuTipsAttachment() {
        super(CustomAttachmentType.SYSTEM_MIZU_TIPS);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.getString("content");
        // getIntValue gives 0 when the key is missing, so a tip sent without it cannot be told
        // apart from one sent with 0.
        tips_type = data.getIntValue("type");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        data.put("type", tips_type);
        return data;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return tips_type;
    }
}
