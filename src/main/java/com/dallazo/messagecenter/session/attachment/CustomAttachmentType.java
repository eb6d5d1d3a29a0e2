/*
 * Type codes that the parser switches on and that each subclass passes to its base constructor;
 * they must stay distinct because they are case labels.
 */
package com.dallazo.messagecenter.session.attachment;

/**
 * 自定义消息的类型码（消息 JSON 中的 type）。
 * 服务端的实际取值在源码中没有出现，这里按附件类依次编号。
 */
public interface CustomAttachmentType {
    int GODDESS_INVITATION = 1;
    int RECEIVE_GIFT = 2;
    int BOY_SEND_GIFT = 3;
    int AUTHEN = 4;
    int MI_AV_CHAT_REFUSE = 5;
    int OVER_TALK = 6;
    int MIZU_TIPS = 7;
    int SYSTEM_MIZU_TIPS = 8;
    int SYSTEM_TREATY = 9;
    int STICKER = 10;
}
