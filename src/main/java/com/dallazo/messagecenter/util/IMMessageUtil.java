/*
 * Builds short text summaries of IM messages and recent contacts for reminders and session lists,
 * and wraps two one-to-one (P2P) recent-contact calls of the NIM MsgService. Both summary entry
 * points take the type, content and attachment from their input and pass them to getContent.
 * getContent returns the message's own text for text-like types and a fixed bracket tag for media
 * types. For custom messages it calls getCustomContent, which picks a tag from the attachment's
 * class. A null or empty input gives a no-op, 0 or "" instead of a call into the SDK.
 */
package com.dallazo.messagecenter.util;

import android.text.TextUtils;

import com.dallazo.messagecenter.session.attachment.AuthenAttachment;
import com.dallazo.messagecenter.session.attachment.BoySendGiftAttachment;
import com.dallazo.messagecenter.session.attachment.GoddessInvitationAttachment;
import com.dallazo.messagecenter.session.attachment.MiAvChatRefuseAttachment;
import com.dallazo.messagecenter.session.attachment.MizuTipsAttachment;
import com.dallazo.messagecenter.session.attachment.OverTalkAttachment;
import com.dallazo.messagecenter.session.attachment.ReceiveGiftAttachment;
import com.dallazo.messagecenter.session.attachment.StickerAttachment;
import com.dallazo.messagecenter.session.attachment.SystemMizuTipsAttachment;
import com.dallazo.messagecenter.session.attachment.SystemTreatyAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * IM 消息相关的工具方法
 */
public class IMMessageUtil {

    private IMMessageUtil() {
    }

    /**
     * 删除与某人的最近会话（聊天记录另行清除）
     */
    public static void deleteRecentContract(String contactId) {
        // An empty id returns before the SDK is called, so nothing is deleted.
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        NIMClient.getService(MsgService.class).deleteRecentContact2(contactId, SessionTypeEnum.P2P);
    }

    /**
     * 与某人的会话中的未读消息数
     */
    public static int getRecentContactUnReadMsgCount(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return 0;
        }
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P);
        // queryRecentContact gives null when there is no P2P session with this id, and that counts
        // as 0 unread.
        return recentContact == null ? 0 : recentContact.getUnreadCount();
    }

    /**
     * 消息的文字摘要（用于消息提醒与会话列表）
     */
    public static String getContentByIM(IMMessage message) {
        if (message == null) {
            return "";
        }
        return getContent(message.getMsgType(), message.getContent(), message.getAttachment());
    }

    /**
     * 最近会话最后一条消息的文字摘要
     */
    public static String getContentByRecentContact(RecentContact recentContact) {
        if (recentContact == null) {
            return "";
        }
        return getContent(recentContact.getMsgType(), recentContact.getContent(), recentContact.getAttachment());
    }

    /**
     * Every branch turns a null content into "", so callers never get null back. With no message
     * type at all, the raw content is returned unchanged.
     */
    static String getContent(MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        if (msgType == null) {
            return content == null ? "" : content;
        }
        switch (msgType) {
            case text:
            case tip:
            case notification:
                return content == null ? "" : content;
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                return "[音视频通话]";
            // For custom messages the content string is ignored, and the text comes only from the
            // attachment.
            case custom:
                return getCustomContent(attachment);
            default:
                return content == null ? "" : content;
        }
    }

    /**
     * The checks run in order and the first match wins. A null attachment fails every instanceof
     * test, as does an unknown class, so both fall through to the generic tag at the end.
     */
    private static String getCustomContent(MsgAttachment attachment) {
        if (attachment instanceof GoddessInvitationAttachment) {
            // An avchat_type of 1 gives the video-invitation tag, and any other value, including
            // 0, gives the voice one.
            return ((GoddessInvitationAttachment) attachment).getAvchat_type() == 1 ? "[视频聊天邀请]" : "[语音聊天邀请]";
        } else if (attachment instanceof ReceiveGiftAttachment) {
            return "[索要礼物]";
        } else if (attachment instanceof BoySendGiftAttachment) {
            return "[礼物]";
        } else if (attachment instanceof MiAvChatRefuseAttachment || attachment instanceof OverTalkAttachment) {
            return "[音视频通话]";
        } else if (attachment instanceof StickerAttachment) {
            return "[贴图]";
        } else if (attachment instanceof AuthenAttachment) {
            // The attachment's own message text is used as it is, even when empty, and the fixed
            // tag appears only when it is null.
            String msg = ((AuthenAttachment) attachment).getMsg();
            return msg == null ? "[认证通知]" : msg;
        } else if (attachment instanceof SystemMizuTipsAttachment) {
            String text = ((SystemMizuTipsAttachment) attachment).getContent();
            return text == null ? "[系统消息]" : text;
        } else if (attachment instanceof MizuTipsAttachment || attachment instanceof SystemTreatyAttachment) {
            return "[系统消息]";
        }
        return "[消息]";
    }
}
