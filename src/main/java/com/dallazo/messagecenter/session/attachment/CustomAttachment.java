/*
 * Base for every custom attachment. It holds the type code and converts between the subclass
 * fields and the {"type", "data"} JSON, so each subclass supplies only the data part.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件的基类：消息 JSON 为 {"type": 类型码, "data": {...}}，
 * 子类从 data 读出自己的字段（parseData），发送时再写回（packData）。
 */
public abstract class CustomAttachment implements MsgAttachment {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * Null data is skipped here, so a subclass's parseData never receives null.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // If a subclass returns null from packData, the JSON has only the type key. The send flag
        // does not change the output.
        JSONObject data = packData();
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    public int getCustomType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
