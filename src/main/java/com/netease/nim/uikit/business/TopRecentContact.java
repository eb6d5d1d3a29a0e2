/*
 * Implements RecentContact with only three stored values: a message text, a time and an unread
 * number. Every other property returns a fixed value, and the interface setters for status, tag
 * and extension ignore their argument.
 */
package com.netease.nim.uikit.business;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class TopRecentContact implements RecentContact {

    /**
     * Starts as an empty string, so getContent returns null only after setMessage(null).
     */
    private String message = "";
    private long time;
    private int unread;

    @Override
    public String getContactId() {
        // Every instance shares this constant id, so any two instances report the same contact.
        return "RecentContact";
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    @Override
    public String getRecentMessageId() {
        // There is no underlying message or sender, so the message id, sender account, extension
        // and attachment are all null.
        return null;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getFromNick() {
        return "系统消息";
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return MsgStatusEnum.success;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {

    }

    @Override
    public String getContent() {
        return message;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getTag() {
        // The fixed tag is -1000; setTag discards its argument, so this value cannot change.
        return -1000;
    }

    @Override
    public void setTag(long tag) {

    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    /**
     * Returns the value given to setUnread, while getUnreadCount through the RecentContact
     * interface always returns 0.
     */
    public int getUnread() {
        return unread;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return MsgTypeEnum.tip;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {

    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

}
