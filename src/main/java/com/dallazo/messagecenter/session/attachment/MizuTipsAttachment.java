/*
 * Tip attachment whose data holds a single "content" string. A message without data leaves content
 * null.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 开通米族的提示（气泡上只有“开通”按钮，不带数据）
 */
public class MizuTipsAttachment extends CustomAttachment {

    private String content;

    public MizuTipsAttachment() {
        super(CustomAttachmentType.MIZU_TIPS);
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
