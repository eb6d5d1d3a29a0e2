package com.dallazo.messagecenter.bean;

/**
 * 消息中心会话列表的一行
 */
public class IMChatMsgBean {

    /**
     * 会话对方的云信账号
     */
    private String contactId;
    /**
     * 最后一条消息的状态：0 发送中，1 成功，2 失败（同 MsgStatusEnum 的值）
     */
    private int status = 1;
    private String contractHeaderImage;
    private boolean vip;
    /**
     * 备注名，没有备注时为昵称
     */
    private String contractShowName;
    private String chatContent;
    /**
     * MsgCenterPresenter sorts on this, newest first. A row left at 0 sorts to the end.
     */
    private long time;
    /**
     * Not computed from time in this class, so set both together or they disagree.
     */
    private String timeShow;
    private int redMsgNum;

    /**
     * Key for merging rows in MsgCenterPresenter. A null id never matches, so such a row is
     * appended again instead of replaced.
     */
    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContractHeaderImage() {
        return contractHeaderImage;
    }

    public void setContractHeaderImage(String contractHeaderImage) {
        this.contractHeaderImage = contractHeaderImage;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getContractShowName() {
        return contractShowName;
    }

    public void setContractShowName(String contractShowName) {
        this.contractShowName = contractShowName;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    public int getRedMsgNum() {
        return redMsgNum;
    }

    public void setRedMsgNum(int redMsgNum) {
        this.redMsgNum = redMsgNum;
    }
}
