/*
 * A plain holder for one mentioned user. The empty constructor leaves both fields null for setters
 * or a deserializer to fill; the other constructor sets both at once.
 */
package com.pelvora.usermanager.model;

/**
 * 聊天中被 @ 的用户：发送方随消息带上的用户 id 与昵称
 */
public class ATUserInfoBean {

    private String userId;
    private String username;

    public ATUserInfoBean() {
    }

    public ATUserInfoBean(String userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
