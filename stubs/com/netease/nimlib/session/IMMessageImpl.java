/*
 * Holds one message's fields in memory. outgoing stamps a new message with a random hyphen-free
 * id, the session, the message kind, direction Out, status sending and the current time, and
 * leaves the sender account and nickname null. The attachment's transfer state starts at def.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the NIM SDK's message object: lets the app's code run; no IM service. A plain
 * holder of a message's data, made by the stand-in's MessageBuilder. With no account signed in,
 * an outgoing message has no sender account.
 */
public class IMMessageImpl implements IMMessage {

    private String uuid;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType;
    private MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private long time;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private boolean clientAntiSpam;

    public static IMMessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        return outgoing(new IMMessageImpl(), sessionId, sessionType, msgType);
    }

    /** Fills a new message of a kind that extends this one (a chat-room message) as outgoing. */
    public static <T extends IMMessageImpl> T outgoing(T outgoing, String sessionId, SessionTypeEnum sessionType,
                                                       MsgTypeEnum msgType) {
        IMMessageImpl message = outgoing;
        message.uuid = UUID.randomUUID().toString().replace("-", "");
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.msgType = msgType;
        message.direct = MsgDirectionEnum.Out;
        message.status = MsgStatusEnum.sending;
        message.time = System.currentTimeMillis();
        return outgoing;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getAttachStr() {
        return attachment == null ? "" : attachment.toJson(false);
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public void setClientAntiSpam(boolean isAntiSpam) {
        this.clientAntiSpam = isAntiSpam;
    }
}
