/*
 * Keeps an unrecognised attachment's code and its data as JSON text so that it can be written back
 * unchanged.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 不认识的自定义消息：保留类型码与原始内容
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment(int type) {
        super(type);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        // Null content, as after the parser's error fallback, makes toJson emit only the type key.
        return content == null ? null : JSONObject.parseObject(content);
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
