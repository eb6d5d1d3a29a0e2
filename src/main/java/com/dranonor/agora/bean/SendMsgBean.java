/*
 * Bundles an outgoing chat message with the sender's id and name, both strings, and an optional
 * TrumpetBean. Every field has a getter and a setter and starts as null.
 */
package com.dranonor.agora.bean;

public class SendMsgBean {
    private String sendMsg;
    /**
     * Left null unless setTrumpetBean is called.
     */
    private TrumpetBean trumpetBean;
    private String userId;
    private String userName;

    public String getSendMsg() {
        return this.sendMsg;
    }

    public TrumpetBean getTrumpetBean() {
        return this.trumpetBean;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public void setTrumpetBean(TrumpetBean trumpetBean) {
        this.trumpetBean = trumpetBean;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
