package com.dallazo.messagecenter.bean;

/**
 * 消息中心未读数：IM会话未读数与服务端模块（互动消息等）未读数
 */
public class UnReadMsgNumBean {

    private int imUnReadNum;
    private int serverUnReadNum;

    public UnReadMsgNumBean() {
    }

    public UnReadMsgNumBean(int imUnReadNum, int serverUnReadNum) {
        this.imUnReadNum = imUnReadNum;
        this.serverUnReadNum = serverUnReadNum;
    }

    public int getImUnReadNum() {
        return imUnReadNum;
    }

    public void setImUnReadNum(int imUnReadNum) {
        this.imUnReadNum = imUnReadNum;
    }

    public int getServerUnReadNum() {
        return serverUnReadNum;
    }

    public void setServerUnReadNum(int serverUnReadNum) {
        this.serverUnReadNum = serverUnReadNum;
    }

    /**
     * Plain int sum with no clamping, e.g. 3 IM + 5 server = 8.
     */
    public int getTotalUnReadNum() {
        return imUnReadNum + serverUnReadNum;
    }
}
