package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 认证相关的通知
 */
public class AuthenAttachment extends CustomAttachment {

    private String msg;
    /**
     * Stored under the JSON key "type", not "authen_type". parseData and packData must use the
     * same key.
     */
    private int authen_type;

    public AuthenAttachment() {
        super(CustomAttachmentType.AUTHEN);
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString("msg");
        // getIntValue gives 0 when the key is missing.
        authen_type = data.getIntValue("type");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        data.put("type", authen_type);
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return authen_type;
    }
}
