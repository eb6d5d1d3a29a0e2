package com.dallazo.messagecenter.bean;

/**
 * 聊天室广播消息（飘屏）
 */
public class RoomMsgBean {

    /**
     * No setters. Every field keeps its default (null or 0) unless it is filled by field name.
     */
    private String msg_type;
    private String message;
    private int priority;
    private String user_id;
    private String user_avatar;
    private String avatar_frame;
    private int user_rice_level;
    /**
     * The no_* flags below hide only when exactly 1. 0 and every other value show.
     */
    private int user_goddess_status;
    /**
     * 为1时：直播中的女神不展示
     */
    private int no_live_anchor;
    /**
     * 为1时：私聊女神不展示
     */
    private int no_private_anchor;
    /**
     * 为1时：普通用户不展示
     */
    private int no_user;
    /**
     * 为1时：直播间内不展示
     */
    private int no_chatroom;

    public String getMsg_type() {
        return msg_type;
    }

    public String getMessage() {
        return message;
    }

    public int getPriority() {
        return priority;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public int getUser_rice_level() {
        return user_rice_level;
    }

    public int getUser_goddess_status() {
        return user_goddess_status;
    }

    public int getNo_live_anchor() {
        return no_live_anchor;
    }

    public int getNo_private_anchor() {
        return no_private_anchor;
    }

    public int getNo_user() {
        return no_user;
    }

    public int getNo_chatroom() {
        return no_chatroom;
    }

    /**
     * Logs only a few fields. Avatar, frame, levels and the other display flags are left out.
     */
    @Override
    public String toString() {
        return "RoomMsgBean{msg_type=" + msg_type + ", priority=" + priority + ", user_id=" + user_id
                + ", no_chatroom=" + no_chatroom + ", message=" + message + "}";
    }
}
