/*
 * Turns a custom-message JSON string into a typed attachment object, and builds such strings for
 * sending. parse reads the outer "type" code and picks the matching CustomAttachment subclass, or
 * a DefaultCustomAttachment that keeps the code. It then hands that object the inner "data" object
 * so it can fill its own fields. The static packData does the reverse, wrapping a code and a data
 * object into the same outer shape that CustomAttachment.toJson writes.
 */
package com.dallazo.messagecenter.session.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器：按 type 生成对应的附件，未知类型生成 DefaultCustomAttachment。
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        // Declared outside the try so that both the normal path and the fallback in the catch
        // assign it before the single return.
        CustomAttachment attachment;
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getIntValue(CustomAttachment.KEY_TYPE);
            JSONObject data = object.getJSONObject(CustomAttachment.KEY_DATA);
            // Each case only constructs an empty attachment, and the values are read from data
            // afterwards in fromJson. A new type therefore needs a case here, a constant in
            // CustomAttachmentType and a subclass that implements parseData and packData.
            switch (type) {
                case CustomAttachmentType.GODDESS_INVITATION:
                    attachment = new GoddessInvitationAttachment();
                    break;
                case CustomAttachmentType.RECEIVE_GIFT:
                    attachment = new ReceiveGiftAttachment();
                    break;
                case CustomAttachmentType.BOY_SEND_GIFT:
                    attachment = new BoySendGiftAttachment();
                    break;
                case CustomAttachmentType.AUTHEN:
                    attachment = new AuthenAttachment();
                    break;
                case CustomAttachmentType.MI_AV_CHAT_REFUSE:
                    attachment = new MiAvChatRefuseAttachment();
                    break;
                case CustomAttachmentType.OVER_TALK:
                    attachment = new OverTalkAttachment();
                    break;
                case CustomAttachmentType.MIZU_TIPS:
                    attachment = new MizuTipsAttachment();
                    break;
                case CustomAttachmentType.SYSTEM_MIZU_TIPS:
                    attachment = new SystemMizuTipsAttachment();
                    break;
                case CustomAttachmentType.SYSTEM_TREATY:
                    attachment = new SystemTreatyAttachment();
                    break;
                case CustomAttachmentType.STICKER:
                    attachment = new StickerAttachment();
                    break;
                default:
                    // Unknown codes keep their number: type 42 yields a DefaultCustomAttachment
                    // whose getCustomType returns 42 and whose content is the raw data text.
                    attachment = new DefaultCustomAttachment(type);
                    break;
            }
            // A missing "data" key gives null here, which fromJson ignores, so the subclass fields
            // stay at their defaults.
            attachment.fromJson(data);
        } catch (Exception e) {
            // Any exception falls back to code 0 with no content, so parse never throws and never
            // returns null. Causes include malformed JSON, a null or empty input that leaves
            // object null, or a subclass parseData throwing.
            attachment = new DefaultCustomAttachment(0);
        }
        return attachment;
    }

    /**
     * 打包成自定义消息的 JSON
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(CustomAttachment.KEY_TYPE, type);
        // With null data the output has only the type key, e.g. packData(7, null) gives
        // {"type":7}.
        if (data != null) {
            object.put(CustomAttachment.KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
