package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 送出礼物的记录（幸运礼物另带收益说明）
 */
public class BoySendGiftAttachment extends CustomAttachment {

    private String gift_name;
    private int gift_num;
    private String gift_images;
    private String gift_price_text;
    private String lucky_get;

    public BoySendGiftAttachment() {
        super(CustomAttachmentType.BOY_SEND_GIFT);
    }

    /**
     * Keys must match packData exactly, or a round trip loses the field.
     */
    @Override
    protected void parseData(JSONObject data) {
        gift_name = data.getString("gift_name");
        // A missing gift_num reads as 0, and missing strings stay null.
        gift_num = data.getIntValue("gift_num");
        gift_images = data.getString("gift_images");
        gift_price_text = data.getString("gift_price_text");
        lucky_get = data.getString("lucky_get");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gift_name", gift_name);
        data.put("gift_num", gift_num);
        data.put("gift_images", gift_images);
        data.put("gift_price_text", gift_price_text);
        // Nulls are put here, but fastjson leaves null values out when serializing by default.
        data.put("lucky_get", lucky_get);
        return data;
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

    public String getGift_price_text() {
        return gift_price_text;
    }

    public String getLucky_get() {
        return lucky_get;
    }
}
