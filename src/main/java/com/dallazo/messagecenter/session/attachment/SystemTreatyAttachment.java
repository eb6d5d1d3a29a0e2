/*
 * Attachment carrying a single content string, read from and written back to data under the same
 * key. Missing data leaves it null.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 系统约定（协议）提示；自己发出的这类消息不展示
 */
public class SystemTreatyAttachment extends CustomAttachment {

    private String content;

    public SystemTreatyAttachment() {
        super(CustomAttachmentType.SYSTEM_TREATY);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.getString("content");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        return data;
    }

    public String getContent() {
        return content;
    }
}
