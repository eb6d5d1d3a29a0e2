/*
 * Gift-request attachment carrying a gift id, name, count and image string. parseData and packData
 * use identical keys, so a parsed message serialises back with the same fields.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 女神向对方索要礼物
 */
public class ReceiveGiftAttachment extends CustomAttachment {

    private int gift_id;
    private String gift_name;
    private int gift_num;
    private String gift_images;

    public ReceiveGiftAttachment() {
        super(CustomAttachmentType.RECEIVE_GIFT);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Absent numeric keys read as 0 and absent strings as null, so a gift_id of 0 can mean
        // either id 0 or no id sent.
        gift_id = data.getIntValue("gift_id");
        gift_name = data.getString("gift_name");
        gift_num = data.getIntValue("gift_num");
        gift_images = data.getString("gift_images");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gift_id", gift_id);
        data.put("gift_name", gift_name);
        data.put("gift_num", gift_num);
        data.put("gift_images", gift_images);
        return data;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getGift_images() {
        return gift_images;
    }
}
